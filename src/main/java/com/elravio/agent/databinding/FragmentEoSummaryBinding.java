/*
 * Fills a read-only shipment summary screen from an EditOrderViewModel, writing seven strings into
 * seven text views: box summary, shipper name and phone, receiver name and phone, destination and
 * detail address. setShipment registers for the model's change events and marks bit 0x1 dirty.
 * onChangeShipment marks the same bit when the model reports a whole-object change, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the instance lock
 * and, when either is set, reads the seven getters and writes their values into the views. Data
 * flows only from the model to the views; no text watchers are attached.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.EditOrderViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentEoSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps id-only views to slots 8 to 18 of the bindings array. Slots 0 to 7 are the loading
        // root and the seven text views that receive values, and those are found through their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainlayout, 8);
        sViewsWithIds.put(R.id.cv_box_summary, 9);
        sViewsWithIds.put(R.id.iv_box_image, 10);
        sViewsWithIds.put(R.id.ctv_pengiriman_label, 11);
        sViewsWithIds.put(R.id.cv_data_pengirim, 12);
        sViewsWithIds.put(R.id.ctv_data_pengirim_label, 13);
        sViewsWithIds.put(R.id.iv_profile, 14);
        sViewsWithIds.put(R.id.cv_data_penerima, 15);
        sViewsWithIds.put(R.id.ctv_data_penerima_label, 16);
        sViewsWithIds.put(R.id.iv_profile_penerima, 17);
        sViewsWithIds.put(R.id.iv_location_penerima, 18);
    }

    @NonNull
    public final CustomTextView ctvBoxSummary;
    @NonNull
    public final CustomTextView ctvDataPenerimaLabel;
    @NonNull
    public final CustomTextView ctvDataPengirimLabel;
    @NonNull
    public final CustomTextView ctvDetailLocationPenerima;
    @NonNull
    public final CustomTextView ctvLocationPenerima;
    @NonNull
    public final CustomTextView ctvNamaPenerima;
    @NonNull
    public final CustomTextView ctvNamaPengirim;
    @NonNull
    public final CustomTextView ctvNomorPenerima;
    @NonNull
    public final CustomTextView ctvNomorPengirim;
    @NonNull
    public final CustomTextView ctvPengirimanLabel;
    @NonNull
    public final CardView cvBoxSummary;
    @NonNull
    public final CardView cvDataPenerima;
    @NonNull
    public final CardView cvDataPengirim;
    @NonNull
    public final ImageView ivBoxImage;
    @NonNull
    public final ImageView ivLocationPenerima;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivProfilePenerima;
    @NonNull
    public final LoadingLayout loadingscreen;
    @NonNull
    public final ScrollView mainlayout;

    /**
     * Pending-work bits: 0x1 for a new or changed shipment, 0x2 for a full refresh. Starting at -1
     * makes hasPendingBindings true until the constructor's invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private EditOrderViewModel mShipment;

    public FragmentEoSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed local field: the shipment, registered under id 0.
        super(bindingComponent, root, 1);

        // Nineteen slots cover every view this class exposes: slots 0 to 7 come from tags and
        // slots 8 to 18 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ctvBoxSummary = (CustomTextView) bindings[1];
        this.ctvBoxSummary.setTag(null);
        this.ctvDataPenerimaLabel = (CustomTextView) bindings[16];
        this.ctvDataPengirimLabel = (CustomTextView) bindings[13];
        this.ctvDetailLocationPenerima = (CustomTextView) bindings[7];
        this.ctvDetailLocationPenerima.setTag(null);
        this.ctvLocationPenerima = (CustomTextView) bindings[6];
        this.ctvLocationPenerima.setTag(null);
        this.ctvNamaPenerima = (CustomTextView) bindings[4];
        this.ctvNamaPenerima.setTag(null);
        this.ctvNamaPengirim = (CustomTextView) bindings[2];
        this.ctvNamaPengirim.setTag(null);
        this.ctvNomorPenerima = (CustomTextView) bindings[5];
        this.ctvNomorPenerima.setTag(null);
        this.ctvNomorPengirim = (CustomTextView) bindings[3];
        this.ctvNomorPengirim.setTag(null);
        this.ctvPengirimanLabel = (CustomTextView) bindings[11];
        this.cvBoxSummary = (CardView) bindings[9];
        this.cvDataPenerima = (CardView) bindings[15];
        this.cvDataPengirim = (CardView) bindings[12];
        this.ivBoxImage = (ImageView) bindings[10];
        this.ivLocationPenerima = (ImageView) bindings[18];
        this.ivProfile = (ImageView) bindings[14];
        this.ivProfilePenerima = (ImageView) bindings[17];
        // Slot 0 is the root of the inflated tree, so the scroll view in slot 8 and every card sit
        // inside this loading layout.
        this.loadingscreen = (LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        this.mainlayout = (ScrollView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. The only mask executeBindings tests is 0x3, so
            // this rewrites all seven texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Other ids return false.
            case BR.shipment:
                setShipment((EditOrderViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setShipment(@Nullable EditOrderViewModel Shipment) {
        // Moves the change listener to the new model under local field 0. Passing null removes the
        // listener, and the next pass then gives all seven views null.
        updateRegistration(0, Shipment);
        this.mShipment = Shipment;
        synchronized (this) {
            // Example: the first pass leaves the flags at 0, and setting a model makes them 0x1.
            // Then 0x1 & 0x3 is nonzero, so the next pass reads every getter again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }

    @Nullable
    public EditOrderViewModel getShipment() {
        return mShipment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the shipment registered in setShipment. Other ids report no
                // change.
                return onChangeShipment((EditOrderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShipment(EditOrderViewModel Shipment, int fieldId) {
        // Only a whole-object change (BR._all) triggers a refresh. A notification for a single
        // property is ignored and the texts keep their old values.
        switch (fieldId) {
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
        // Copies and clears the bits in one locked step, so a change that arrives during this pass
        // sets new bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shipmentReceiverName = null;
        java.lang.String shipmentDestinationName = null;
        java.lang.String shipmentReceiverPhone = null;
        java.lang.String shipmentShipperPhone = null;
        java.lang.String shipmentShipmentBoxes = null;
        java.lang.String shipmentShipperName = null;
        java.lang.String shipmentSummaryReceiverDetailAddress = null;
        com.elravio.agent.viewmodels.EditOrderViewModel shipment = mShipment;

        // Both bits lead to the same work here: a new model (0x1) or a full refresh (0x2) makes
        // every getter run. With a null shipment each string stays null, and the views are given
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (shipment != null) {
                    // read shipment.shipmentBoxes
                    shipmentShipmentBoxes = shipment.getShipmentBoxes();
                    // read shipment.destinationName
                    shipmentDestinationName = shipment.getDestinationName();
                    // read shipment.receiverPhone
                    shipmentReceiverPhone = shipment.getReceiverPhone();
                    // read shipment.summaryReceiverDetailAddress
                    shipmentSummaryReceiverDetailAddress = shipment.getSummaryReceiverDetailAddress();
                    // read shipment.shipperPhone
                    shipmentShipperPhone = shipment.getShipperPhone();
                    // read shipment.receiverName
                    shipmentReceiverName = shipment.getReceiverName();
                    // read shipment.shipperName
                    shipmentShipperName = shipment.getShipperName();
                }
        }
        // Each getter's value goes to one view. Shipper name and phone go to the Pengirim views.
        // Receiver name, phone, destination and detail address go to the Penerima views. The box
        // summary goes to ctvBoxSummary.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ctvBoxSummary, shipmentShipmentBoxes);
            TextViewBindingAdapter.setText(this.ctvDetailLocationPenerima, shipmentSummaryReceiverDetailAddress);
            TextViewBindingAdapter.setText(this.ctvLocationPenerima, shipmentDestinationName);
            TextViewBindingAdapter.setText(this.ctvNamaPenerima, shipmentReceiverName);
            TextViewBindingAdapter.setText(this.ctvNamaPengirim, shipmentShipperName);
            TextViewBindingAdapter.setText(this.ctvNomorPenerima, shipmentReceiverPhone);
            TextViewBindingAdapter.setText(this.ctvNomorPengirim, shipmentShipperPhone);
        }
    }

    @NonNull
    public static FragmentEoSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form lets a caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEoSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEoSummaryBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_eo_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEoSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then binds the resulting
        // root.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_eo_summary, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEoSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEoSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout, or one with
        // no tag, is refused before the constructor runs.
        if (!"layout/fragment_eo_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEoSummaryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shipment
        flag 1 (0x2L): null
    flag mapping end*/
}
