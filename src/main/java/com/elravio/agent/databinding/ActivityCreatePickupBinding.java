/*
 * Binds the views of the activity_create_pickup layout to public fields and holds one layout
 * variable, pickup, of type PickupViewModel. The constructor collects three slots: the root
 * RelativeLayout in slot 0, the pickup-time button and the destination list. setPickup and
 * setVariable store the model only, and onFieldChange marks flag 0 when the model reports that all
 * its fields changed; executeBindings clears the flags without reading the model, so no view is
 * ever updated from it. Instances come from the inflate overloads or from bind on a view tagged
 * for this layout.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.PickupViewModel;

public class ActivityCreatePickupBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two non-root view ids to slots 1 and 2; the root sits in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_pickup_time, 1);
        sViewsWithIds.put(R.id.rv_destination, 2);
    }

    public final android.widget.RelativeLayout activityCreatePickup;
    public final android.widget.Button btnPickupTime;
    public final android.support.v7.widget.RecyclerView rvDestination;
    /**
     * Holds the model given through setPickup or setVariable; null until one is set.
     */
    private PickupViewModel mPickup;

    /**
     * All bits set until the constructor narrows the flags through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreatePickupBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, id 0, which onFieldChange treats as pickup.
        super(bindingComponent, root, 1);
        // Three slots are the root plus the two ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityCreatePickup = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker from the root after bind has checked it.
        this.activityCreatePickup.setTag(null);
        this.btnPickupTime = (android.widget.Button) bindings[1];
        this.rvDestination = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) is the full-rebind flag; bit 0 belongs to pickup.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings on the next frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.pickup is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        switch(variableId) {
            case BR.pickup :
                // Passing an object that is not a PickupViewModel throws ClassCastException.
                setPickup((PickupViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPickup(PickupViewModel Pickup) {
        // Only the reference is stored: no dirty flag is set and no rebind is requested.
        mPickup = Pickup;
    }
    public PickupViewModel getPickup() {
        return mPickup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is pickup; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePickup((PickupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickup(PickupViewModel Pickup, int fieldId) {
        switch (fieldId) {
            // any field changed
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock, but no view depends on pickup, so nothing else
            // happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): pickup
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityCreatePickupBinding inflate(LayoutInflater inflater,ViewGroup root,boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatePickupBinding inflate(LayoutInflater inflater,ViewGroup root,boolean attachToRoot,DataBindingComponent bindingComponent){
        // Delegates to DataBindingUtil, which may attach the view to root and then reaches bind.
        return DataBindingUtil.<ActivityCreatePickupBinding>inflate(inflater, R.layout.activity_create_pickup,root,attachToRoot,bindingComponent);
    }
    public static ActivityCreatePickupBinding inflate(LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatePickupBinding inflate(LayoutInflater inflater,DataBindingComponent bindingComponent){
        // Inflates without a parent, so no parent layout parameters are applied.
        return bind(inflater.inflate(R.layout.activity_create_pickup, null, false), bindingComponent);
    }
    public static ActivityCreatePickupBinding bind(View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatePickupBinding bind(View view,DataBindingComponent bindingComponent){
        // Rejects any view not inflated from this layout, naming the tag it found.
        if (!"layout/activity_create_pickup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatePickupBinding(bindingComponent, view);
    }
}
