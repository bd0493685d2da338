/*
 * Binds one pickup-address row to a PickupAddressViewModel: the name, full address and status go
 * into three text views, and the status view's visibility comes from the model. setPickupaddress
 * registers the model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes
 * and clears those bits under the lock, then reads the four getters once and applies them. The
 * radio button and the divider are only found by id and hold no bound values.
 */
package com.elravio.agent.databinding;

import android.view.View;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.PickupAddressViewModel;

public class PickupLocationListItemBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two id-only views fill slots 4 and 5 of the six-slot bindings array, after the
        // tagged root and text views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_pickup_address, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.RadioButton rbPickupAddress;
    public final android.view.View vDivider;
    // variables
    private PickupAddressViewModel mPickupaddress;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public PickupLocationListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rbPickupAddress = (android.widget.RadioButton) bindings[4];
        this.vDivider = (android.view.View) bindings[5];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough for a full refresh, because
                // executeBindings treats 0x1 and 0x2 alike.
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
        switch (variableId) {
            // Other ids return false.
            case BR.pickupaddress :
                setPickupaddress((PickupAddressViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setPickupaddress(PickupAddressViewModel Pickupaddress) {
        // Moves the change listener from the old model to the new one as local field 0, and a null
        // model leaves nothing observed.
        updateRegistration(0, Pickupaddress);
        this.mPickupaddress = Pickupaddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pickupaddress);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }
    public PickupAddressViewModel getPickupaddress() {
        return mPickupaddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, so any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePickupaddress((PickupAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickupaddress(PickupAddressViewModel Pickupaddress, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the row dirty. Other field ids return
            // false and trigger no rebind.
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
        // Taking a snapshot and clearing it under the lock means bits set while binding is running
        // trigger a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, all three texts are set to null and the status visibility stays 0,
        // which is View.VISIBLE.
        java.lang.String pickupaddressFullAddress = null;
        java.lang.String pickupaddressStatus = null;
        java.lang.String pickupaddressName = null;
        int pickupaddressStatusVisibility = 0;
        PickupAddressViewModel pickupaddress = mPickupaddress;

        // For example, after setPickupaddress the flags are 0x1, and 0x1 & 0x3 is 0x1, so the
        // getters run and all four view updates follow.
        if ((dirtyFlags & 0x3L) != 0) {

                if (pickupaddress != null) {
                    // read pickupaddress.fullAddress
                    pickupaddressFullAddress = pickupaddress.getFullAddress();
                    // read pickupaddress.status
                    pickupaddressStatus = pickupaddress.getStatus();
                    // read pickupaddress.name
                    pickupaddressName = pickupaddress.getName();
                    // read pickupaddress.statusVisibility
                    pickupaddressStatusVisibility = pickupaddress.getStatusVisibility();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pickupaddressName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pickupaddressFullAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pickupaddressStatus);
            // mboundView3 takes both its text and its visibility from the model, so the status
            // text is still set while the view is hidden.
            this.mboundView3.setVisibility(pickupaddressStatusVisibility);
        }
    }

    public static PickupLocationListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupLocationListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PickupLocationListItemBinding>inflate(inflater, com.elravio.agent.R.layout.pickup_location_list_item, root, attachToRoot, bindingComponent);
    }
    public static PickupLocationListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then bind checks the root's tag before building the binding.
     */
    public static PickupLocationListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elravio.agent.R.layout.pickup_location_list_item, null, false), bindingComponent);
    }
    public static PickupLocationListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupLocationListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that names the tag found.
        if (!"layout/pickup_location_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupLocationListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pickupaddress
        flag 1 (0x2L): null
    flag mapping end*/
}
