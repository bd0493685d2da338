/*
 * Puts a shipment view model's destination, box count and subtotal onto three text views of the
 * send-package screen; the other views are exposed only as references. Every inflate and bind
 * overload ends in the constructor, which takes views out of the inflated tree and marks the whole
 * screen dirty. setShipment, and whole-object change notices from the shipment, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes the bits under the lock and writes
 * all three values. mDirtyFlags is the state shared by the setters, the change callback and
 * executeBindings.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class ActivitySendPackageFlowBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no data expression to their slot in the bindings
     * array, so mapBindings can place them at slots 4 to 10. Slots 0 to 3 go to the root and the
     * three text views that receive shipment data.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elravio.agent.R.id.activity_send_package_flow, 4);
        sViewsWithIds.put(com.elravio.agent.R.id.cv_action_container, 5);
        sViewsWithIds.put(com.elravio.agent.R.id.rl_action_container, 6);
        sViewsWithIds.put(com.elravio.agent.R.id.v_content_divider, 7);
        sViewsWithIds.put(com.elravio.agent.R.id.ctv_subtotal_label, 8);
        sViewsWithIds.put(com.elravio.agent.R.id.btn_next, 9);
        sViewsWithIds.put(com.elravio.agent.R.id.fl_fragment_container, 10);
    }
    // views
    public final android.widget.RelativeLayout activitySendPackageFlow;
    public final android.widget.Button btnNext;
    public final com.elravio.agent.views.customviews.CustomTextView ctvDestination;
    public final com.elravio.agent.views.customviews.CustomTextView ctvSubtotalLabel;
    public final com.elravio.agent.views.customviews.CustomTextView ctvTotalPackages;
    public final android.support.v7.widget.CardView cvActionContainer;
    public final android.widget.FrameLayout flFragmentContainer;
    public final id.co.flipbox.sosoito.LoadingLayout mainlayout;
    /**
     * Private because nothing outside needs it: it is not in sViewsWithIds and is reached only
     * through slot 3, and it shows the subtotal.
     */
    private final com.elravio.agent.views.customviews.CustomTextView mboundView3;
    public final android.support.percent.PercentRelativeLayout rlActionContainer;
    public final android.view.View vContentDivider;
    // variables
    private com.elravio.agent.viewmodels.ShipmentViewModel mShipment;

    public ActivitySendPackageFlowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable objects this binding can watch. The shipment is that
        // one object, under local field id 0 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 11 is the length of the bindings array, so indices 0 to 10 cover every slot put into
        // sViewsWithIds and the four data-bound slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activitySendPackageFlow = (android.widget.RelativeLayout) bindings[4];
        this.btnNext = (android.widget.Button) bindings[9];
        this.ctvDestination = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        // Clears the marker tag that mapBindings used to find this view, so the tag is free again.
        // Only the views that get data carry such a tag.
        this.ctvDestination.setTag(null);
        this.ctvSubtotalLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[8];
        this.ctvTotalPackages = (com.elravio.agent.views.customviews.CustomTextView) bindings[1];
        this.ctvTotalPackages.setTag(null);
        this.cvActionContainer = (android.support.v7.widget.CardView) bindings[5];
        this.flFragmentContainer = (android.widget.FrameLayout) bindings[10];
        this.mainlayout = (id.co.flipbox.sosoito.LoadingLayout) bindings[0];
        this.mainlayout.setTag(null);
        this.mboundView3 = (com.elravio.agent.views.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlActionContainer = (android.support.percent.PercentRelativeLayout) bindings[6];
        this.vContentDivider = (android.view.View) bindings[7];
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Without this first pass the texts would stay as inflated until setShipment is called.
        // With no shipment yet, they are cleared to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Flag 1 on its own forces a full refresh, and because
                // executeBindings tests 0x1 and 0x2 together, a pending shipment bit that is
                // dropped here loses nothing.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id returns false so the caller can tell nothing was applied.
            if (BR.shipment == variableId) {
                setShipment((com.elravio.agent.viewmodels.ShipmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setShipment(com.elravio.agent.viewmodels.ShipmentViewModel Shipment) {
        // Moves the observer at local id 0 from the old view model to this one, so that later
        // notices from the new object reach onFieldChange. A null argument only removes the old
        // registration.
        updateRegistration(0, Shipment);
        this.mShipment = Shipment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone listening to this binding that the shipment variable changed. This is
        // separate from the view refresh that requestRebind schedules.
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.ShipmentViewModel getShipment() {
        return mShipment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the slot that setShipment registers. Any other id falls through to false and
            // causes no rebind.
            case 0 :
                return onChangeShipment((com.elravio.agent.viewmodels.ShipmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShipment(com.elravio.agent.viewmodels.ShipmentViewModel Shipment, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, marks the shipment dirty. A change reported
            // for any single property id returns false and leaves the texts as they are.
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
            // Copying and clearing inside the lock means a setShipment during the rest of this
            // method sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shipmentShipmentBoxes = null;
        java.lang.String shipmentDestination = null;
        com.elravio.agent.viewmodels.ShipmentViewModel shipment = mShipment;
        java.lang.String shipmentSubTotal = null;

        // The 0x3 mask covers both flags, so a new shipment and invalidateAll lead to the same
        // full read. For example, after only setShipment the flags are 0x1, and 0x1 & 0x3 is 1, so
        // all three getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no shipment the three locals stay null, and the views below are given null
                // text.
                if (shipment != null) {
                    // read shipment.shipmentBoxes
                    shipmentShipmentBoxes = shipment.getShipmentBoxes();
                    // read shipment.destination
                    shipmentDestination = shipment.getDestination();
                    // read shipment.subTotal
                    shipmentSubTotal = shipment.getSubTotal();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDestination, shipmentDestination);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTotalPackages, shipmentShipmentBoxes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shipmentSubTotal);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component, so the new view can be attached
     * to root.
     */
    public static ActivitySendPackageFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendPackageFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySendPackageFlowBinding>inflate(inflater, R.layout.activity_send_package_flow, root, attachToRoot, bindingComponent);
    }

    /**
     * This route has no parent: it inflates with a null root and goes through bind, so the tag
     * check applies.
     */
    public static ActivitySendPackageFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendPackageFlowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_send_package_flow, null, false), bindingComponent);
    }

    public static ActivitySendPackageFlowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendPackageFlowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root has to carry this layout's tag. A view from any other layout fails here with a
        // RuntimeException before any cast happens.
        if (!"layout/activity_send_package_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendPackageFlowBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shipment
        flag 1 (0x2L): null
    flag mapping end*/
}
