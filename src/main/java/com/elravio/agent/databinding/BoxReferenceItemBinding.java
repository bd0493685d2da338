/*
 * Puts one box view model onto a box list item. Three labels go through
 * ChooseBoxViewModel.textView together with the empty_label string, the own-box label gets plain
 * text, the type name goes to BoxReferenceViewModel.boxImageLoader, and one visibility value
 * drives both the own-box layout and its divider. Each inflate and bind overload ends in the
 * constructor, which gathers the views and marks the item dirty. setBox, and whole-object notices
 * from the box, set a bit in mDirtyFlags and request a rebind. executeBindings then clears the
 * bits and reapplies every value together. cvBox, idBox and spOwnBox are exposed to callers, but
 * nothing is bound to them here.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class BoxReferenceItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only cvBox, idBox and spOwnBox are listed, at slots 8 to 10, because they have ids but no
     * data. Slots 0 to 7 are the root and the views whose values come from the box.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elravio.agent.R.id.cv_box, 8);
        sViewsWithIds.put(com.elravio.agent.R.id.id_box, 9);
        sViewsWithIds.put(com.elravio.agent.R.id.sp_own_box, 10);
    }
    // views
    public final com.elravio.agent.views.customviews.CustomTextView ctvBoxPrice;
    public final com.elravio.agent.views.customviews.CustomTextView ctvBoxSize;
    public final com.elravio.agent.views.customviews.CustomTextView ctvBoxType;
    public final com.elravio.agent.views.customviews.CustomTextView ctvOwnBoxLabel;
    public final android.support.v7.widget.CardView cvBox;
    public final com.hariofspades.incdeclibrary.IncDecImageButton idBox;
    public final android.widget.ImageView ivBoxImage;
    /**
     * The root layout, kept private because nothing outside reads it. Its tag is cleared like
     * those of the other bound views.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout ownBoxLayout;
    public final android.widget.Spinner spOwnBox;
    public final android.view.View vContentDivider;
    // variables
    private com.elravio.agent.viewmodels.BoxReferenceViewModel mBox;

    public BoxReferenceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One watched object, the box, under local field id 0. setBox and onFieldChange must keep
        // using that same id.
        super(bindingComponent, root, 1);
        // 11 slots, indices 0 to 10. Slot 10 is the highest one in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ctvBoxPrice = (com.elravio.agent.views.customviews.CustomTextView) bindings[4];
        this.ctvBoxPrice.setTag(null);
        this.ctvBoxSize = (com.elravio.agent.views.customviews.CustomTextView) bindings[3];
        this.ctvBoxSize.setTag(null);
        this.ctvBoxType = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        this.ctvBoxType.setTag(null);
        this.ctvOwnBoxLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[7];
        this.ctvOwnBoxLabel.setTag(null);
        this.cvBox = (android.support.v7.widget.CardView) bindings[8];
        this.idBox = (com.hariofspades.incdeclibrary.IncDecImageButton) bindings[9];
        this.ivBoxImage = (android.widget.ImageView) bindings[1];
        this.ivBoxImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ownBoxLayout = (android.widget.RelativeLayout) bindings[6];
        this.ownBoxLayout.setTag(null);
        this.spOwnBox = (android.widget.Spinner) bindings[10];
        this.vContentDivider = (android.view.View) bindings[5];
        // The divider gets a data value, its visibility, so its binding marker is cleared like
        // those of the text views.
        this.vContentDivider.setTag(null);
        setRootTag(root);
        // Runs one full bind before any box is set. With a null box, the labels and image receive
        // null and both layouts receive visibility 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone. executeBindings reacts to it exactly as it does to a new box,
                // so overwriting a pending 0x1 loses nothing.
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
            // Other ids are refused with false.
            if (BR.box == variableId) {
                setBox((com.elravio.agent.viewmodels.BoxReferenceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setBox(com.elravio.agent.viewmodels.BoxReferenceViewModel Box) {
        // Re-points the observer in slot 0 to the new box, so its change notices reach
        // onChangeBox. A null box just removes the registration.
        updateRegistration(0, Box);
        this.mBox = Box;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding about the variable. Refreshing the views is left to
        // requestRebind.
        notifyPropertyChanged(BR.box);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.BoxReferenceViewModel getBox() {
        return mBox;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 exists, matching updateRegistration in setBox. Any other id reports no
            // change.
            case 0 :
                return onChangeBox((com.elravio.agent.viewmodels.BoxReferenceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBox(com.elravio.agent.viewmodels.BoxReferenceViewModel Box, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) triggers a rebind. Single-property
            // notifications are ignored.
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
            // Reading and zeroing inside the lock keeps a concurrent setBox from being wiped out.
            // Its bit arrives after the reset and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String boxOwnBoxName = null;
        java.lang.String boxBoxTypeName = null;
        // Defaults to 0, which is View.VISIBLE, so when there is no box the own-box layout and
        // divider show.
        int ownBoxLayoutBoxOwnBoxVisibility = 0;
        java.lang.String boxBoxName = null;
        com.elravio.agent.viewmodels.BoxReferenceViewModel box = mBox;
        java.lang.String boxBoxPrice = null;
        java.lang.String boxBoxSizeNotes = null;

        // Either flag bit passes this 0x3 test. For example, invalidateAll leaves 0x2, and 0x2 &
        // 0x3 is 2, so every getter below runs whenever a box is present.
        if ((dirtyFlags & 0x3L) != 0) {



                if (box != null) {
                    // read box.ownBoxName
                    boxOwnBoxName = box.getOwnBoxName();
                    // read box.boxTypeName
                    boxBoxTypeName = box.getBoxTypeName();
                    // read box.ownBoxVisibility
                    ownBoxLayoutBoxOwnBoxVisibility = box.getOwnBoxVisibility();
                    // read box.boxName
                    boxBoxName = box.getBoxName();
                    // read box.boxPrice
                    boxBoxPrice = box.getBoxPrice();
                    // read box.boxSizeNotes
                    boxBoxSizeNotes = box.getBoxSizeNotes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of these three labels passes the empty_label string to
            // ChooseBoxViewModel.textView along with its value. What the label shows for a null
            // value depends on that method.
            com.elravio.agent.viewmodels.ChooseBoxViewModel.textView(this.ctvBoxPrice, boxBoxPrice, this.ctvBoxPrice.getResources().getString(R.string.empty_label));
            com.elravio.agent.viewmodels.ChooseBoxViewModel.textView(this.ctvBoxSize, boxBoxSizeNotes, this.ctvBoxSize.getResources().getString(R.string.empty_label));
            com.elravio.agent.viewmodels.ChooseBoxViewModel.textView(this.ctvBoxType, boxBoxName, this.ctvBoxType.getResources().getString(R.string.empty_label));
            // The own-box name bypasses the empty-label path and is set directly, so a null name
            // gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvOwnBoxLabel, boxOwnBoxName);
            com.elravio.agent.viewmodels.BoxReferenceViewModel.boxImageLoader(this.ivBoxImage, boxBoxTypeName);
            // The divider and the own-box layout share one value, so they always show or hide
            // together.
            this.ownBoxLayout.setVisibility(ownBoxLayoutBoxOwnBoxVisibility);
            this.vContentDivider.setVisibility(ownBoxLayoutBoxOwnBoxVisibility);
        }
    }

    /**
     * Inflates through DataBindingUtil, which can attach the new item to root when attachToRoot is
     * true.
     */
    public static BoxReferenceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BoxReferenceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BoxReferenceItemBinding>inflate(inflater, R.layout.box_reference_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and then checks the tag through bind.
     */
    public static BoxReferenceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BoxReferenceItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.box_reference_item, null, false), bindingComponent);
    }

    public static BoxReferenceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BoxReferenceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reporting the tag it did
        // find is thrown before any cast.
        if (!"layout/box_reference_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BoxReferenceItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): box
        flag 1 (0x2L): null
    flag mapping end*/
}
