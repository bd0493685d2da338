/*
 * Ties the inflated choose-box layout to typed view fields and to one ChooseBoxViewModel variable.
 * A static table maps layout ids to slots in the array that mapBindings fills, and the constructor
 * casts each slot to its field. Bits in mDirtyFlags record pending work: invalidateAll and a
 * full-change report from the box set them, and executeBindings clears them without writing any
 * view. The static inflate and bind methods are the ways to get an instance.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.ChooseBoxViewModel;
import com.elravio.agent.views.customviews.CustomTextView;
import com.hariofspades.incdeclibrary.IncDecImageButton;

public class FragmentEoChooseBoxBinding extends ViewDataBinding {

  private final static ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers here index the array built in the constructor, and slot 0 is the root ScrollView,
   * which needs no id entry. Changing a slot here without changing the matching cast below makes
   * that cast fail.
   */
  private final static SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_select_box, 1);
    sViewsWithIds.put(R.id.ctv_gunakan_box, 2);
    sViewsWithIds.put(R.id.sw_use_own_box, 3);
    sViewsWithIds.put(R.id.rv_box_type, 4);
    sViewsWithIds.put(R.id.cv_extra_box, 5);
    sViewsWithIds.put(R.id.iv_extra_box_image, 6);
    sViewsWithIds.put(R.id.ctv_extra_box_type, 7);
    sViewsWithIds.put(R.id.id_extra_box, 8);
    sViewsWithIds.put(R.id.ctv_extra_box_size, 9);
    sViewsWithIds.put(R.id.ctv_extra_box_price, 10);
    sViewsWithIds.put(R.id.rv_extra_box_details, 11);
    sViewsWithIds.put(R.id.lastborder, 12);
  }
  // views
  public final CustomTextView ctvExtraBoxPrice;
  public final CustomTextView ctvExtraBoxSize;
  public final CustomTextView ctvExtraBoxType;
  public final CustomTextView ctvGunakanBox;
  public final CardView cvExtraBox;
  public final IncDecImageButton idExtraBox;
  public final ImageView ivExtraBoxImage;
  public final View lastborder;
  public final RelativeLayout rlSelectBox;
  public final RecyclerView rvBoxType;
  public final RecyclerView rvExtraBoxDetails;
  public final ScrollView scrollView;
  public final SwitchCompat swUseOwnBox;
  // variables
  private ChooseBoxViewModel mBox;
  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2. After
   * that, bit 0x1 marks a full-change report from the box and 0x2 marks a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentEoChooseBoxBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the count of observable local fields, and field 0 is the one onFieldChange passes
    // to onChangeBox.
    super(bindingComponent, root, 1);
    // 13 is the slot count: the root at 0 plus the twelve ids registered above.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.ctvExtraBoxPrice = (CustomTextView) bindings[10];
    this.ctvExtraBoxSize = (CustomTextView) bindings[9];
    this.ctvExtraBoxType = (CustomTextView) bindings[7];
    this.ctvGunakanBox = (CustomTextView) bindings[2];
    this.cvExtraBox = (CardView) bindings[5];
    this.idExtraBox = (IncDecImageButton) bindings[8];
    this.ivExtraBoxImage = (ImageView) bindings[6];
    this.lastborder = (View) bindings[12];
    this.rlSelectBox = (RelativeLayout) bindings[1];
    this.rvBoxType = (RecyclerView) bindings[4];
    this.rvExtraBoxDetails = (RecyclerView) bindings[11];
    this.scrollView = (ScrollView) bindings[0];
    // Clears the tag that identified the root during mapping, and setRootTag then stores this
    // binding on the root.
    this.scrollView.setTag(null);
    this.swUseOwnBox = (SwitchCompat) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced by the full-refresh bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, from construction until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    switch (variableId) {
        // Any other id returns false to say it isn't handled here.
        case BR.box :
            setBox((ChooseBoxViewModel) variable);
            return true;
    }
    return false;
  }

  /**
   * Only stores the reference. It sets no dirty bit and requests no rebind, so a new box schedules
   * no view update.
   */
  public void setBox(ChooseBoxViewModel Box) {
    this.mBox = Box;
  }
  public ChooseBoxViewModel getBox() {
    return mBox;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeBox((ChooseBoxViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returns true only for BR._all, after setting bit 0x1. A report about a single property changes
   * nothing and returns false.
   */
  private boolean onChangeBox(ChooseBoxViewModel Box, int fieldId) {
        switch (fieldId) {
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
    // Reads and zeroes the flags under the same lock the setters use, so a bit set during the swap
    // is not lost. No view is written afterwards, so the only effect is that hasPendingBindings
    // turns false.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static FragmentEoChooseBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Inflates through DataBindingUtil with the given parent and attach choice, using the
      // default binding component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEoChooseBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      return DataBindingUtil.<FragmentEoChooseBoxBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_eo_choose_box, root, attachToRoot, bindingComponent);
  }
  public static FragmentEoChooseBoxBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEoChooseBoxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
      // Inflates with no parent and without attaching, then goes through the tag check in bind.
      return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_eo_choose_box, null, false), bindingComponent);
  }
  public static FragmentEoChooseBoxBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEoChooseBoxBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout tag. Any other tag, including none, ends in a
    // RuntimeException naming the tag it found.
    if (!"layout/fragment_eo_choose_box_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEoChooseBoxBinding(bindingComponent, view);
  }

}
