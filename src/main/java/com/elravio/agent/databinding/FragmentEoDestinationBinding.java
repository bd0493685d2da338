/*
 * Binds the shipment destination screen to a ShipmentDestinationViewModel in both directions.
 * setDestination registers the model as observable field 0, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then copies the model's name, locality, address and receiver fields into
 * text views and edit texts, and applies one visibility value to four views. Four
 * InverseBindingListener objects send what the user types in the edit texts back to whichever
 * model is current at that moment. The dirty bits, guarded by synchronizing on this binding,
 * decide whether values are copied (0x1 or 0x2) and whether the text watchers are attached (0x2
 * only).
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.ShipmentDestinationViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentEoDestinationBinding extends ViewDataBinding {

  private final static ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 10 to 24 are views reached only by id. Slots 1 to 9 are the views that take model
   * values; they are found through binding tags, which the constructor clears. Slot 0 is the root.
   */
  private final static SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cv_persistent_search, 10);
    sViewsWithIds.put(R.id.ll_search_location, 11);
    sViewsWithIds.put(R.id.iv_pin_location, 12);
    sViewsWithIds.put(R.id.ctv_search_place, 13);
    sViewsWithIds.put(R.id.rl_location_detail, 14);
    sViewsWithIds.put(R.id.cv_alamat_container, 15);
    sViewsWithIds.put(R.id.ctv_alamat_label, 16);
    sViewsWithIds.put(R.id.iv_location, 17);
    sViewsWithIds.put(R.id.btn_change_address, 18);
    sViewsWithIds.put(R.id.til_location_detail, 19);
    sViewsWithIds.put(R.id.loadingscreen, 20);
    sViewsWithIds.put(R.id.ctv_data_penerima_label, 21);
    sViewsWithIds.put(R.id.til_receiver_name, 22);
    sViewsWithIds.put(R.id.til_receiver_phone, 23);
    sViewsWithIds.put(R.id.til_receiver_id, 24);
  }
  // views
  public final Button btnChangeAddress;
  public final CustomTextView ctvAlamatLabel;
  public final CustomTextView ctvDataPenerimaLabel;
  public final CustomTextView ctvSearchPlace;
  public final CardView cvAlamatContainer;
  public final CardView cvDataPenerimaContainer;
  public final CardView cvPersistentSearch;
  public final EditText etLocationDetail;
  public final EditText etReceiverId;
  public final EditText etReceiverName;
  public final EditText etReceiverPhone;
  public final ImageView ivLocation;
  public final ImageView ivPinLocation;
  public final RelativeLayout llSearchLocation;
  public final LoadingLayout loadingscreen;
  private final View mboundView3;
  private final CustomTextView mboundView4;
  public final RelativeLayout rlLocationDetail;
  public final ScrollView scrollView;
  public final TextInputLayout tilLocationDetail;
  public final TextInputLayout tilReceiverId;
  public final TextInputLayout tilReceiverName;
  public final TextInputLayout tilReceiverPhone;
  public final CustomTextView tvLocation;
  public final CustomTextView tvName;
  // variables
  private ShipmentDestinationViewModel mDestination;
  // Inverse Binding Event Handlers
  private InverseBindingListener etLocationDetailandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of destination.address
          //         is destination.setAddress((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etLocationDetail);
          // destination != null
          boolean destinationJavaLangObjectNull = false;
          // destination
          ShipmentDestinationViewModel destination = mDestination;

          destinationJavaLangObjectNull = (destination) != (null);
          if (destinationJavaLangObjectNull) {
              destination.setAddress(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Same pattern as the address listener, but the receiver identity text goes to
   * setReceiverIdentityId.
   */
  private InverseBindingListener etReceiverIdandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of destination.receiverIdentityId
          //         is destination.setReceiverIdentityId((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etReceiverId);
          // destination != null
          boolean destinationJavaLangObjectNull = false;
          // destination
          ShipmentDestinationViewModel destination = mDestination;

          destinationJavaLangObjectNull = (destination) != (null);
          if (destinationJavaLangObjectNull) {
              destination.setReceiverIdentityId(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Same pattern as the address listener, but the receiver name text goes to setReceiverName.
   */
  private InverseBindingListener etReceiverNameandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of destination.receiverName
          //         is destination.setReceiverName((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etReceiverName);
          // destination != null
          boolean destinationJavaLangObjectNull = false;
          // destination
          ShipmentDestinationViewModel destination = mDestination;

          destinationJavaLangObjectNull = (destination) != (null);
          if (destinationJavaLangObjectNull) {
              destination.setReceiverName(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Same pattern as the address listener, but the receiver phone text goes to setReceiverPhone.
   */
  private InverseBindingListener etReceiverPhoneandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of destination.receiverPhone
          //         is destination.setReceiverPhone((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etReceiverPhone);
          // destination != null
          boolean destinationJavaLangObjectNull = false;
          // destination
          ShipmentDestinationViewModel destination = mDestination;

          destinationJavaLangObjectNull = (destination) != (null);
          if (destinationJavaLangObjectNull) {
              destination.setReceiverPhone(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2. Bit 0x1
   * means the destination was set or reported a full change, and 0x2 means a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentEoDestinationBinding(DataBindingComponent bindingComponent, View root) {
    // One observable local field: the destination, which setDestination registers as field 0.
    super(bindingComponent, root, 1);
    // 25 slots: the root at 0, the nine tagged bound views at 1 to 9, and the fifteen id-only
    // views registered above.
    final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
    this.btnChangeAddress = (Button) bindings[18];
    this.ctvAlamatLabel = (CustomTextView) bindings[16];
    this.ctvDataPenerimaLabel = (CustomTextView) bindings[21];
    this.ctvSearchPlace = (CustomTextView) bindings[13];
    this.cvAlamatContainer = (CardView) bindings[15];
    this.cvDataPenerimaContainer = (CardView) bindings[6];
    // Each bound view's tag is cleared once it is mapped, and setRootTag at the end stores this
    // binding on the root.
    this.cvDataPenerimaContainer.setTag(null);
    this.cvPersistentSearch = (CardView) bindings[10];
    this.etLocationDetail = (EditText) bindings[5];
    this.etLocationDetail.setTag(null);
    this.etReceiverId = (EditText) bindings[9];
    this.etReceiverId.setTag(null);
    this.etReceiverName = (EditText) bindings[7];
    this.etReceiverName.setTag(null);
    this.etReceiverPhone = (EditText) bindings[8];
    this.etReceiverPhone.setTag(null);
    this.ivLocation = (ImageView) bindings[17];
    this.ivPinLocation = (ImageView) bindings[12];
    this.llSearchLocation = (RelativeLayout) bindings[11];
    this.loadingscreen = (LoadingLayout) bindings[20];
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (CustomTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.rlLocationDetail = (RelativeLayout) bindings[14];
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.tilLocationDetail = (TextInputLayout) bindings[19];
    this.tilReceiverId = (TextInputLayout) bindings[24];
    this.tilReceiverName = (TextInputLayout) bindings[22];
    this.tilReceiverPhone = (TextInputLayout) bindings[23];
    this.tvLocation = (CustomTextView) bindings[2];
    this.tvLocation.setTag(null);
    this.tvName = (CustomTextView) bindings[1];
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. A pending 0x1 bit is replaced, but 0x2 also passes the 0x3
        // mask, so the value copy still runs and the text watchers are also reattached.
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
        case BR.destination :
            setDestination((ShipmentDestinationViewModel) variable);
            return true;
    }
    return false;
  }

  public void setDestination(ShipmentDestinationViewModel Destination) {
    // Moves the change listener from the previous model, if there is one, to this one, so later
    // BR._all reports from it reach onChangeDestination. Passing null only removes the old
    // registration.
    updateRegistration(0, Destination);
    this.mDestination = Destination;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its destination variable changed, then schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(BR.destination);
    super.requestRebind();
  }
  public ShipmentDestinationViewModel getDestination() {
    return mDestination;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDestination((ShipmentDestinationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDestination(ShipmentDestinationViewModel Destination, int fieldId) {
        switch (fieldId) {
          // Only BR._all marks dirty. A report for any other field returns false and causes no
          // rebind.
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
    // Copies the flags and zeroes them inside the lock, so a bit that a setter sets afterwards is
    // kept for the next pass and not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // field values
    java.lang.String destinationReceiverName = null;
    // These are the values used when no destination is set: each text becomes null and the
    // visibility int stays 0, which is View.VISIBLE, so the four views show.
    int destinationDetailDestinationInformation = 0;
    java.lang.String destinationName = null;
    java.lang.String destinationLocality = null;
    java.lang.String destinationReceiverIdentityId = null;
    java.lang.String destinationAddress = null;
    java.lang.String destinationReceiverPhone = null;
    // variables
    ShipmentDestinationViewModel destination = mDestination;

    // retrieve data from variables
        if ((dirtyFlags & 0x3L) != 0 && destination != null) {
            destinationReceiverName = destination.getReceiverName();
            destinationDetailDestinationInformation = destination.getDetailDestinationInformation();
            destinationName = destination.getName();
            destinationLocality = destination.getLocality();
            destinationReceiverIdentityId = destination.getReceiverIdentityId();
            destinationAddress = destination.getAddress();
            destinationReceiverPhone = destination.getReceiverPhone();
        }

    // setters
    if ((dirtyFlags & 0x3L) != 0) {

        // A single int from getDetailDestinationInformation goes straight to setVisibility on the
        // receiver card, the location detail field and views 3 and 4. It is read as View.VISIBLE,
        // INVISIBLE or GONE, and all four views show or hide together.
        this.cvDataPenerimaContainer.setVisibility(destinationDetailDestinationInformation);
        // TextViewBindingAdapter.setText leaves a field alone when its text already matches. A
        // value that came from the user's own typing is therefore not written back over the
        // cursor.
        TextViewBindingAdapter.setText(this.etLocationDetail, destinationAddress);
        this.etLocationDetail.setVisibility(destinationDetailDestinationInformation);
        TextViewBindingAdapter.setText(this.etReceiverId, destinationReceiverIdentityId);
        TextViewBindingAdapter.setText(this.etReceiverName, destinationReceiverName);
        TextViewBindingAdapter.setText(this.etReceiverPhone, destinationReceiverPhone);
        this.mboundView3.setVisibility(destinationDetailDestinationInformation);
        this.mboundView4.setVisibility(destinationDetailDestinationInformation);
        TextViewBindingAdapter.setText(this.tvLocation, destinationLocality);
        TextViewBindingAdapter.setText(this.tvName, destinationName);
    }
    // Inverse Binding Event Handlers
    if ((dirtyFlags & 0x2L) != 0) {

            // With the before, on and after callbacks all null, only the inverse listener is left,
            // so every text change in this field reaches etLocationDetailandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.etLocationDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLocationDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etReceiverId, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReceiverIdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etReceiverName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReceiverNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etReceiverPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReceiverPhoneandroidTextAttrChanged);
    }
  }
  public static FragmentEoDestinationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEoDestinationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // Inflates through DataBindingUtil with the given parent and attach choice.
      return DataBindingUtil.<FragmentEoDestinationBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_eo_destination, root, attachToRoot, bindingComponent);
  }
  public static FragmentEoDestinationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEoDestinationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
      // Inflates with no parent and without attaching, then goes through the tag check in bind.
      return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_eo_destination, null, false), bindingComponent);
  }
  public static FragmentEoDestinationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEoDestinationBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any root whose tag is not this layout's tag, including a view with no tag, ends in a
    // RuntimeException naming the tag it found.
    if (!"layout/fragment_eo_destination_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEoDestinationBinding(bindingComponent, view);
  }

}
