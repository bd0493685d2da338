/*
 * Binds the edit-order screen's layout to an EditOrderViewModel and writes the model's
 * destination, box count and subtotal strings into three text views. The constructor maps all ten
 * views of the inflated layout into public fields and schedules a first bind. setShipment, or a
 * whole-object change reported by the observed model, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes those bits under the lock, reads the three getters and
 * pushes the strings into the views. The static inflate and bind methods build the binding and
 * reject views whose root tag is not this layout's.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.EditOrderViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class ActivityEditOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have an id but no bound expression, mapped to their slot in the
     * bindings array; slots 0 to 3 are the bound views, whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_send_package_flow, 4);
        sViewsWithIds.put(R.id.rl_action_container, 5);
        sViewsWithIds.put(R.id.v_content_divider, 6);
        sViewsWithIds.put(R.id.ctv_subtotal_label, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
        sViewsWithIds.put(R.id.fl_fragment_container, 9);
    }

    public final RelativeLayout activitySendPackageFlow;
    public final Button btnNext;
    public final CustomTextView ctvDestination;
    public final CustomTextView ctvSubtotalLabel;
    public final CustomTextView ctvTotalPackages;
    public final FrameLayout flFragmentContainer;
    public final LoadingLayout mainlayout;
    private final CustomTextView mboundView3;
    public final PercentRelativeLayout rlActionContainer;
    public final View vContentDivider;
    private EditOrderViewModel mShipment;
    /**
     * Bit 0x1 means the shipment model changed and bit 0x2 means a full invalidation; the initial
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityEditOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, local field id 0, which setShipment registers
        // the model into.
        super(bindingComponent, root, 1);
        // 10 is the number of views mapped, so slots 0 through 9 are filled from the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activitySendPackageFlow = (RelativeLayout) bindings[4];
        this.btnNext = (Button) bindings[8];
        this.ctvDestination = (CustomTextView) bindings[2];
        // Bound views have their tag cleared once mapped; slots 1, 0 and 3 below get the same
        // treatment.
        this.ctvDestination.setTag(null);
        this.ctvSubtotalLabel = (CustomTextView) bindings[7];
        this.ctvTotalPackages = (CustomTextView) bindings[1];
        this.ctvTotalPackages.setTag(null);
        this.flFragmentContainer = (FrameLayout) bindings[9];
        this.mainlayout = (LoadingLayout) bindings[0];
        this.mainlayout.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlActionContainer = (PercentRelativeLayout) bindings[5];
        this.vContentDivider = (View) bindings[6];
        setRootTag(root);
        // Schedules an initial pass so the text views are written even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since executeBindings tests both bits
            // together with the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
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
        switch (variableId) {
            // Any other id returns false so the caller knows it was not handled.
            case BR.shipment:
                setShipment((EditOrderViewModel) variable);
                return true;
        }
        return false;
    }

    public void setShipment(EditOrderViewModel Shipment) {
        // Observes the new model in slot 0 so its change callbacks reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Shipment);
        this.mShipment = Shipment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding itself hear that the shipment property changed, then a rebind
        // is queued to apply it.
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }

    public EditOrderViewModel getShipment() {
        return mShipment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot registered, so any other id returns false.
                return onChangeShipment((EditOrderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShipment(EditOrderViewModel Shipment, int fieldId) {
        switch (fieldId) {
            // BR._all is the id reported when the whole observable changes. Changes to single
            // properties are ignored and do not schedule a rebind.
            case BR._all: {
                synchronized (this) {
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
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shipmentShipmentBoxes = null;
        java.lang.String shipmentDestination = null;
        com.elravio.agent.viewmodels.EditOrderViewModel shipment = mShipment;
        java.lang.String shipmentSubTotal = null;

        // The 0x3 mask matches either bit: after setShipment the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the getters are read; after invalidateAll 0x2 & 0x3 = 2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no model set, the three strings stay null and the text views are set to null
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
        // Same mask as above, so the views are written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ctvDestination, shipmentDestination);
            TextViewBindingAdapter.setText(this.ctvTotalPackages, shipmentShipmentBoxes);
            // This view has no public field; it shows the subtotal.
            TextViewBindingAdapter.setText(this.mboundView3, shipmentSubTotal);
        }
    }

    public static ActivityEditOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditOrderBinding>inflate(inflater, R.layout.activity_edit_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then routes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_edit_order, null, false), bindingComponent);
    }

    public static ActivityEditOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout tags its root with this string; any other view, such as the root of a
        // different layout, throws.
        if (!"layout/activity_edit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditOrderBinding(bindingComponent, view);
    }
}
