/*
 * Shows one pickup address in a card. The name and full address from a PickupAddressViewModel go
 * into two text views, and its status visibility value sets the visibility of the main-address
 * label. Setting the model or invalidating marks dirty bits and requests a rebind, and
 * executeBindings reads the model and updates those three views. The divider, delete and edit
 * views are mapped only by id and exposed to callers without any bound data. The static inflate
 * and bind methods create an instance from the layout or from a view with the matching root tag.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.viewmodels.PickupAddressViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class FragmentAddressItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 6 go to views found by id; slots 0 to 3 hold the root card and the three
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elravio.agent.R.id.v_divider, 4);
        sViewsWithIds.put(com.elravio.agent.R.id.ctv_delete, 5);
        sViewsWithIds.put(com.elravio.agent.R.id.ctv_edit, 6);
    }

    // views
    public final CustomTextView ctvAddress;
    public final CustomTextView ctvAgentName;
    public final CustomTextView ctvDelete;
    public final CustomTextView ctvEdit;
    public final CustomTextView ctvMainAddressLabel;
    private final CardView mboundView0;
    public final View vDivider;
    // variables
    private PickupAddressViewModel mAddress;

    public FragmentAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots in all, indexed as the casts below expect.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ctvAddress = (CustomTextView) bindings[2];
        this.ctvAddress.setTag(null);
        this.ctvAgentName = (CustomTextView) bindings[1];
        this.ctvAgentName.setTag(null);
        // Only views that receive bound data have their tags cleared; ctvDelete, ctvEdit and
        // vDivider keep theirs.
        this.ctvDelete = (CustomTextView) bindings[5];
        this.ctvEdit = (CustomTextView) bindings[6];
        this.ctvMainAddressLabel = (CustomTextView) bindings[3];
        this.ctvMainAddressLabel.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.vDivider = (View) bindings[4];
        setRootTag(root);
        // Sets the flags to 0x2, which falls inside the 0x3 mask, so the first executeBindings
        // fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.address returns false and leaves the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case BR.address :
                setAddress((com.elravio.agent.viewmodels.PickupAddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddress(PickupAddressViewModel Address) {
        // Moves observable slot 0 to the new model, so its notifications arrive at onFieldChange
        // with localFieldId 0 and those of any previous model stop.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized(this) {
            // Example: after a rebind the flags are 0, this makes them 0x1, and the next
            // executeBindings passes the 0x3 test and rereads the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    public PickupAddressViewModel getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((PickupAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(PickupAddressViewModel Address, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, triggers a rebind. A notification for one
            // property returns false and the views keep their old values.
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a change marked during the view update sets
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String addressName = null;
        java.lang.String addressFullAddress = null;
        com.elravio.agent.viewmodels.PickupAddressViewModel address = mAddress;
        // Starts at 0, which is View.VISIBLE, so with a null model the label is shown while both
        // texts are set to null.
        int addressStatusVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (address != null) {
                    // read address.name
                    addressName = address.getName();
                    // read address.fullAddress
                    addressFullAddress = address.getFullAddress();
                    // read address.statusVisibility
                    addressStatusVisibility = address.getStatusVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ctvAddress, addressFullAddress);
            TextViewBindingAdapter.setText(this.ctvAgentName, addressName);
            // The int goes straight to setVisibility, which takes View.VISIBLE, INVISIBLE or GONE.
            this.ctvMainAddressLabel.setVisibility(addressStatusVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentAddressItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddressItemBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_address_item, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddressItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_address_item, null, false), bindingComponent);
    }
    public static FragmentAddressItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, is rejected with a RuntimeException.
        if (!"layout/fragment_address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressItemBinding(bindingComponent, view);
    }
}
