/*
 * Connects the fragment_choose_box layout to a ChooseBoxViewModel and exposes its fifteen views as
 * fields, with the ScrollView at slot 0 as the root. inflate and bind create the view tree or
 * check its root tag, then call the constructor, which finds the views listed in sViewsWithIds and
 * calls invalidateAll. setBox only stores the view model reference, and executeBindings takes and
 * clears mDirtyFlags without writing to any view, so callers reach the views through the public
 * fields. mDirtyFlags is read and written only inside synchronized(this), which keeps
 * hasPendingBindings consistent with the binding pass.
 */
package com.elravio.agent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class FragmentChooseBoxBinding extends android.databinding.ViewDataBinding  {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is found by id; the values 1 to 14 are their slots in the
     * bindings array, and slot 0 holds the root ScrollView, which is found by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_select_box, 1);
        sViewsWithIds.put(R.id.rl_select_box, 2);
        sViewsWithIds.put(R.id.ctv_gunakan_box, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.sw_use_own_box, 5);
        sViewsWithIds.put(R.id.rv_box_type, 6);
        sViewsWithIds.put(R.id.cv_extra_box, 7);
        sViewsWithIds.put(R.id.iv_extra_box_image, 8);
        sViewsWithIds.put(R.id.ctv_extra_box_type, 9);
        sViewsWithIds.put(R.id.id_extra_box, 10);
        sViewsWithIds.put(R.id.ctv_extra_box_size, 11);
        sViewsWithIds.put(R.id.ctv_extra_box_price, 12);
        sViewsWithIds.put(R.id.rv_extra_box_details, 13);
        sViewsWithIds.put(R.id.lastborder, 14);
    }
    // views
    public final com.elravio.agent.views.customviews.CustomTextView ctvExtraBoxPrice;
    public final com.elravio.agent.views.customviews.CustomTextView ctvExtraBoxSize;
    public final com.elravio.agent.views.customviews.CustomTextView ctvExtraBoxType;
    public final com.elravio.agent.views.customviews.CustomTextView ctvGunakanBox;
    public final android.support.v7.widget.CardView cvExtraBox;
    public final android.support.v7.widget.CardView cvSelectBox;
    public final com.hariofspades.incdeclibrary.IncDecImageButton idExtraBox;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView ivExtraBoxImage;
    public final android.view.View lastborder;
    public final android.widget.RelativeLayout rlSelectBox;
    public final android.support.v7.widget.RecyclerView rvBoxType;
    public final android.support.v7.widget.RecyclerView rvExtraBoxDetails;
    public final android.widget.ScrollView scrollView;
    public final android.support.v7.widget.SwitchCompat swUseOwnBox;
    // variables
    private com.elravio.agent.viewmodels.ChooseBoxViewModel mBox;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentChooseBoxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field slot, local id 0, the one onFieldChange switches on.
        super(bindingComponent, root, 1);
        // 15 slots: the root plus the 14 ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ctvExtraBoxPrice = (com.elravio.agent.views.customviews.CustomTextView) bindings[12];
        this.ctvExtraBoxSize = (com.elravio.agent.views.customviews.CustomTextView) bindings[11];
        this.ctvExtraBoxType = (com.elravio.agent.views.customviews.CustomTextView) bindings[9];
        this.ctvGunakanBox = (com.elravio.agent.views.customviews.CustomTextView) bindings[3];
        this.cvExtraBox = (android.support.v7.widget.CardView) bindings[7];
        this.cvSelectBox = (android.support.v7.widget.CardView) bindings[1];
        this.idExtraBox = (com.hariofspades.incdeclibrary.IncDecImageButton) bindings[10];
        this.imageView = (android.widget.ImageView) bindings[4];
        this.ivExtraBoxImage = (android.widget.ImageView) bindings[8];
        this.lastborder = (android.view.View) bindings[14];
        this.rlSelectBox = (android.widget.RelativeLayout) bindings[2];
        this.rvBoxType = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvExtraBoxDetails = (android.support.v7.widget.RecyclerView) bindings[13];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared here;
        // the other views are matched by id.
        this.scrollView.setTag(null);
        this.swUseOwnBox = (android.support.v7.widget.SwitchCompat) bindings[5];
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which clears the flags again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, including the starting -1, with the full-invalidation
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll until the scheduled pass has run and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stays true only for BR.box; the default branch turns it false.
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false to signal the variable is not part of this layout.
            case BR.box :
                setBox((com.elravio.agent.viewmodels.ChooseBoxViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and getBox returns
     * this same object.
     */
    public void setBox(com.elravio.agent.viewmodels.ChooseBoxViewModel Box) {
        this.mBox = Box;
    }
    public com.elravio.agent.viewmodels.ChooseBoxViewModel getBox() {
        return mBox;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the box slot and goes to onChangeBox; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBox((com.elravio.agent.viewmodels.ChooseBoxViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBox(com.elravio.agent.viewmodels.ChooseBoxViewModel Box, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets the dirty bit and returns true. Other property ids are reported
            // as unhandled.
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
        // Takes and zeroes the flags under the lock so hasPendingBindings turns false; no view is
        // written from the box.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentChooseBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root if attachToRoot is true, and
        // returns the binding for its root view.
        return android.databinding.DataBindingUtil.<FragmentChooseBoxBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_choose_box, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChooseBoxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then checks the
        // root tag through bind.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_choose_box, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChooseBoxBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseBoxBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this exact layout tag; a view from any other layout throws here
        // instead of being cast into the wrong fields.
        if (!"layout/fragment_choose_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChooseBoxBinding(bindingComponent, view);
    }

}
