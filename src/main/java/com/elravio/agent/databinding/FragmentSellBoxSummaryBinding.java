/*
 * Binds the box summary layout to one SellBoxViewModel variable and copies its box id, sender name
 * and sender phone into three text views. setBox, or setVariable with BR.box, registers the model
 * as local field 0, stores it and sets dirty bit 0x1; invalidateAll sets bit 0x2 instead. Either
 * bit makes executeBindings read the three getters and push the values through
 * TextViewBindingAdapter. A whole-object change reported for the model comes back through
 * onFieldChange and onChangeBox, which set bit 0x1 so the next pass reads the values again.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.SellBoxViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class FragmentSellBoxSummaryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 are views the binding never writes to. Slots 0 to 3, the root and the three
     * bound text views, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cv_box_summary, 4);
        sViewsWithIds.put(R.id.iv_box_image, 5);
        sViewsWithIds.put(R.id.ctv_pengiriman_label, 6);
        sViewsWithIds.put(R.id.ctv_box_summary, 7);
        sViewsWithIds.put(R.id.iv_sender, 8);
    }

    public final CustomTextView ctvBoxId;
    public final CustomTextView ctvBoxSummary;
    public final CustomTextView ctvPengirimanLabel;
    public final CustomTextView ctvSenderName;
    public final CustomTextView ctvSenderPhone;
    public final CardView cvBoxSummary;
    public final ImageView ivBoxImage;
    public final ImageView ivSender;
    /**
     * The layout root, slot 0. It is held privately, and only its tag is cleared.
     */
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a new or changed box and bit 0x2 a full invalidation. The start value -1 sets
     * both, so the first pass copies the values.
     */
    private long mDirtyFlags = -1;
    /**
     * The current model. It may be null, in which case the three text views get null text.
     */
    private SellBoxViewModel mBox;

    public FragmentSellBoxSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field: the box, at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ctvBoxId = ((CustomTextView) bindings[1]);
        // Binding tags are cleared on the three text views this binding writes to, as on the root.
        this.ctvBoxId.setTag(null);
        this.ctvBoxSummary = ((CustomTextView) bindings[7]);
        this.ctvPengirimanLabel = ((CustomTextView) bindings[6]);
        this.ctvSenderName = ((CustomTextView) bindings[2]);
        this.ctvSenderName.setTag(null);
        this.ctvSenderPhone = ((CustomTextView) bindings[3]);
        this.ctvSenderPhone.setTag(null);
        this.cvBoxSummary = ((CardView) bindings[4]);
        this.ivBoxImage = ((ImageView) bindings[5]);
        this.ivSender = ((ImageView) bindings[8]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, kept apart from the box bit 0x1. executeBindings masks with 0x3, so
            // either bit refreshes the texts.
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
        // Only BR.box is accepted. Any other id returns false and leaves the binding unchanged.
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
        // Registers the new model as local field 0, so its change callbacks reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Box);
        this.mBox = Box;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that box changed, then schedules a rebind.
        notifyPropertyChanged(BR.box);
        super.requestRebind();
    }

    public SellBoxViewModel getBox() {
        return mBox;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered object, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBox((SellBoxViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller that a rebind is needed.
     */
    private boolean onChangeBox(SellBoxViewModel Box, int fieldId) {
        // Only BR._all, a change to the whole object, marks the box dirty. Changes reported for
        // single properties of the box are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String boxSenderName = null;
        String boxSenderPhone = null;
        String boxBoxId = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local after the lock is released, so all three getters use
        // the same model.
        SellBoxViewModel box = mBox;

        // After setBox the flags are 0x1, and 0x1 & 0x3 is 1; after invalidateAll they are 0x2,
        // and 0x2 & 0x3 is 2. Both cases refresh the texts; with flags 0, nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null box leaves all three strings null, so the views are cleared rather than
                // skipped.
                if (box != null) {
                    boxSenderName = box.getSenderName();
                    boxSenderPhone = box.getSenderPhone();
                    boxBoxId = box.getBoxId();
                }
        }
        // Writes use the same mask as the reads, so the null defaults are never written when the
        // read step was skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ctvBoxId, boxBoxId);
            TextViewBindingAdapter.setText(this.ctvSenderName, boxSenderName);
            TextViewBindingAdapter.setText(this.ctvSenderPhone, boxSenderPhone);
        }
    }
    public static FragmentSellBoxSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSellBoxSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSellBoxSummaryBinding>inflate(inflater, R.layout.fragment_sell_box_summary, root, attachToRoot, bindingComponent);
    }
    public static FragmentSellBoxSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSellBoxSummaryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates a detached root without parent layout parameters, then checks its tag in bind.
        return bind(inflater.inflate(R.layout.fragment_sell_box_summary, null, false), bindingComponent);
    }
    public static FragmentSellBoxSummaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSellBoxSummaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view is not this layout's root. The exception message shows the tag that
        // was found.
        if (!"layout/fragment_sell_box_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSellBoxSummaryBinding(bindingComponent, view);
    }
}
