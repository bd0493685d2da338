/*
 * Binds the sell-boxes flow screen's package count and subtotal texts to an observable
 * SellBoxViewModel. setBox registers the model for change notifications in local field slot 0,
 * stores it, sets a dirty bit and requests a rebind. Later notifications from the model pass
 * through onFieldChange to onChangeBox, which sets the same bit. executeBindings takes and clears
 * the flags under the lock, reads getBoxes and getSubtotal and writes them into two text views.
 * The remaining views, such as the next button and fragment container, are exposed for callers,
 * and the inflate and bind factories create instances after a tag check.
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
import com.elravio.agent.viewmodels.SellBoxViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class ActivitySellBoxesFlowBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout activitySendPackageFlow;
    public final Button btnNext;
    public final CustomTextView ctvSubtotalLabel;
    public final CustomTextView ctvTotalPackages;
    public final FrameLayout flFragmentContainer;
    private SellBoxViewModel mBox;
    /**
     * Bit value 1 means the box changed and bit value 2 means invalidate all; executeBindings uses
     * mask 3.
     */
    private long mDirtyFlags;
    private final CustomTextView mboundView2;
    public final PercentRelativeLayout rlActionContainer;
    public final View vContentDivider;

    public ActivitySellBoxesFlowBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields and matches the single slot 0 used by
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // 8 slots, 0 to 7; slots 0 to 2 hold bound views, and slots 3 to 7 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activitySendPackageFlow = (RelativeLayout) bindings[0];
        // The root and the two bound text views have their tags cleared; views found by id keep
        // theirs.
        this.activitySendPackageFlow.setTag(null);
        this.btnNext = (Button) bindings[6];
        this.ctvSubtotalLabel = (CustomTextView) bindings[5];
        this.ctvTotalPackages = (CustomTextView) bindings[1];
        this.ctvTotalPackages.setTag(null);
        this.flFragmentContainer = (FrameLayout) bindings[7];
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlActionContainer = (PercentRelativeLayout) bindings[3];
        this.vContentDivider = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing, replacing any pending 1; both values fall inside mask
            // 3, so no update is lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.box:
                setBox((SellBoxViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBox(SellBoxViewModel Box) {
        // Replaces any earlier registration in slot 0 with this model, so notifications stop
        // coming from the old one; passing null leaves nothing registered.
        updateRegistration(0, Box);
        this.mBox = Box;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.box);
        super.requestRebind();
    }

    public SellBoxViewModel getBox() {
        return this.mBox;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeBox((SellBoxViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all marks the box dirty and asks for a rebind by returning true. Notifications
     * for any other field id are ignored and do not refresh the texts.
     */
    private boolean onChangeBox(SellBoxViewModel Box, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                // Returning true tells the base class that this binding is now dirty and needs a
                // rebind.
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot is cleared under the lock, so a notification that arrives during the
            // writes below sets the bit again and causes another pass.
            this.mDirtyFlags = 0;
        }
        String boxSubtotal = null;
        String boxBoxes = null;
        SellBoxViewModel box = this.mBox;
        // Example: after setBox(null), dirtyFlags is 1, and 3 & 1 = 1 is nonzero, but box is null,
        // so both strings stay null and are written to the views as null.
        if ((3 & dirtyFlags) != 0 && box != null) {
            boxSubtotal = box.getSubtotal();
            boxBoxes = box.getBoxes();
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ctvTotalPackages, boxBoxes);
            // mboundView2 has no id field of its own and shows the subtotal.
            TextViewBindingAdapter.setText(this.mboundView2, boxSubtotal);
        }
    }

    public static ActivitySellBoxesFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySellBoxesFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySellBoxesFlowBinding>inflate(inflater, R.layout.activity_sell_boxes_flow, root, attachToRoot, bindingComponent);
    }

    public static ActivitySellBoxesFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySellBoxesFlowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_sell_boxes_flow, null, false), bindingComponent);
    }

    public static ActivitySellBoxesFlowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySellBoxesFlowBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag fails the check and leads to the RuntimeException.
        if ("layout/activity_sell_boxes_flow_0".equals(view.getTag())) {
            return new ActivitySellBoxesFlowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots 0 to 2 are not listed here because those views are the bound ones found without an
        // id entry.
        sViewsWithIds.put(R.id.rl_action_container, 3);
        sViewsWithIds.put(R.id.v_content_divider, 4);
        sViewsWithIds.put(R.id.ctv_subtotal_label, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.fl_fragment_container, 7);
    }
}
