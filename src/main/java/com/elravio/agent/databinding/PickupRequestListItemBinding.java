/*
 * Fills a pickup-request row's two text views from a PickupViewModel: getLocation goes into
 * ctvAddressName and getAddress into ctvAddress. setPickup and whole-object changes set dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings clears those bits under the lock before it
 * reads the model. The nested RecyclerView, the place icon and the divider are only found by id,
 * and nothing here gives the RecyclerView any data.
 */
package com.elravio.agent.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.PickupViewModel;

/**
 * Binds only the location and address of a PickupViewModel, under the same variable id, BR.pickup,
 * that PickupListItemBinding uses.
 */
public class PickupRequestListItemBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rvCustomer, ivPlace and the divider take slots 3 to 5 of the six-slot array by id, while
        // the tagged views take slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_place, 3);
        sViewsWithIds.put(R.id.v_content_divider, 4);
        sViewsWithIds.put(R.id.rv_customer, 5);
    }
    // views
    public final com.elravio.agent.views.customviews.CustomTextView ctvAddress;
    public final com.elravio.agent.views.customviews.CustomTextView ctvAddressName;
    public final ImageView ivPlace;
    private final LinearLayout mboundView0;
    public final RecyclerView rvCustomer;
    public final View vContentDivider;
    // variables
    private PickupViewModel mPickup;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1;

    public PickupRequestListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ctvAddress = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        // Clears the binding tag that mapBindings used to find this view; the id-only views below
        // keep theirs.
        this.ctvAddress.setTag(null);
        this.ctvAddressName = (com.elravio.agent.views.customviews.CustomTextView) bindings[1];
        this.ctvAddressName.setTag(null);
        this.ivPlace = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCustomer = (RecyclerView) bindings[5];
        this.vContentDivider = (View) bindings[4];
        // Stores this binding on the root view, then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone makes executeBindings refresh both text views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.pickup returns false and leaves the variable unset.
        switch (variableId) {
            case BR.pickup :
                setPickup((PickupViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setPickup(PickupViewModel Pickup) {
        // Moves the change listener to the new model as local field 0; a null model is allowed and
        // binds null texts.
        updateRegistration(0, Pickup);
        this.mPickup = Pickup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pickup);
        // Only schedules the rebind; mPickup is read again when executeBindings runs.
        super.requestRebind();
    }
    public PickupViewModel getPickup() {
        return mPickup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, and a true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePickup((PickupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickup(PickupViewModel Pickup, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the row dirty. Other property notifications return false.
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
        synchronized(this) {
            // Reading and clearing in one locked step keeps bits set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickupViewModel pickup = mPickup;
        java.lang.String pickupLocation = null;
        java.lang.String pickupAddress = null;

        // Both 0x1 and 0x2 fall inside the mask 0x3, so either a setter or invalidateAll leads to
        // the getters being read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (pickup != null) {
                    // read pickup.location
                    pickupLocation = pickup.getLocation();
                    // read pickup.address
                    pickupAddress = pickup.getAddress();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The location, not the address, goes into ctvAddressName, and both texts are null
            // when no model is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAddress, pickupAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAddressName, pickupLocation);
        }
    }

    public static PickupRequestListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupRequestListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate pickup_request_list_item into root and create this binding
        // with the given component.
        return android.databinding.DataBindingUtil.<PickupRequestListItemBinding>inflate(inflater, com.elravio.agent.R.layout.pickup_request_list_item, root, attachToRoot, bindingComponent);
    }
    public static PickupRequestListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupRequestListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root to bind for the tag check.
        return bind(inflater.inflate(com.elravio.agent.R.layout.pickup_request_list_item, null, false), bindingComponent);
    }
    public static PickupRequestListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupRequestListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that names the tag found.
        if (!"layout/pickup_request_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupRequestListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pickup
        flag 1 (0x2L): null
    flag mapping end*/
}
