/*
 * Binds the fragment_shipment_summary layout and fills ten text views with shipment, sender,
 * receiver and pickup details read from a ShipmentViewModel. Every static inflate and bind
 * overload ends in the constructor, which maps the views into fields and schedules a first pass
 * with invalidateAll. setShipment stores the view model, watches it at slot 0 and marks it dirty;
 * onFieldChange does the same when the model reports a whole-object change. executeBindings then
 * reads all ten getters at once and writes them to the views. mDirtyFlags is the state these paths
 * share, and every read or write of it holds the lock on this binding.
 */
package com.elravio.agent.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.ShipmentViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentShipmentSummaryBinding extends ViewDataBinding {
    
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array; slots 11 to 23 are views found by id, while
     * slots 0 to 10 are absent here and are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainlayout, 11);
        sViewsWithIds.put(R.id.cv_box_summary, 12);
        sViewsWithIds.put(R.id.iv_box_image, 13);
        sViewsWithIds.put(R.id.ctv_pengiriman_label, 14);
        sViewsWithIds.put(R.id.cv_box_pickup_time, 15);
        sViewsWithIds.put(R.id.cv_data_pengirim, 16);
        sViewsWithIds.put(R.id.ctv_data_pengirim_label, 17);
        sViewsWithIds.put(R.id.iv_profile, 18);
        sViewsWithIds.put(R.id.iv_location, 19);
        sViewsWithIds.put(R.id.cv_data_penerima, 20);
        sViewsWithIds.put(R.id.ctv_data_penerima_label, 21);
        sViewsWithIds.put(R.id.iv_profile_penerima, 22);
        sViewsWithIds.put(R.id.iv_location_penerima, 23);
    }
    
    /**
     * Uses the default DataBindingComponent and defers to the four-argument overload.
     */
    public static FragmentShipmentSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is true,
     * and returns this binding type.
     */
    public static FragmentShipmentSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentShipmentSummaryBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_shipment_summary, root, attachToRoot, bindingComponent);
    }
    public static FragmentShipmentSummaryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, then runs the result through bind so the root
     * tag check applies.
     */
    public static FragmentShipmentSummaryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_shipment_summary, null, false), bindingComponent);
    }
    public static FragmentShipmentSummaryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry exactly this tag string; any other tag, including null, throws a
     * RuntimeException naming the tag found.
     */
    public static FragmentShipmentSummaryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shipment_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShipmentSummaryBinding(bindingComponent, view);
    }
    /**
     * Bit 0x1 means the shipment changed and bit 0x2 means a full refresh was asked for; the
     * starting value of -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null, in which case executeBindings writes null to all ten text views.
     */
    private ShipmentViewModel mShipment;
    public final CustomTextView ctvBoxSummary;
    public final CustomTextView ctvDataPenerimaLabel;
    public final CustomTextView ctvDataPengirimLabel;
    public final CustomTextView ctvDetailLocationPenerima;
    public final CustomTextView ctvDetailLocationPengirim;
    public final CustomTextView ctvLocationPenerima;
    public final CustomTextView ctvLocationPengirim;
    public final CustomTextView ctvNamaPenerima;
    public final CustomTextView ctvNamaPengirim;
    public final CustomTextView ctvNomorPenerima;
    public final CustomTextView ctvNomorPengirim;
    public final CustomTextView ctvPengirimanLabel;
    public final CardView cvBoxPickupTime;
    public final CardView cvBoxSummary;
    public final CardView cvDataPenerima;
    public final CardView cvDataPengirim;
    public final ImageView ivBoxImage;
    public final ImageView ivLocation;
    public final ImageView ivLocationPenerima;
    public final ImageView ivProfile;
    public final ImageView ivProfilePenerima;
    public final LoadingLayout loadingscreen;
    public final ScrollView mainlayout;
    private final CustomTextView ctvPickupTime;
    /**
     * The 1 passed to super gives the base class one observable slot, index 0, which setShipment
     * and onFieldChange use for the shipment.
     */
    public FragmentShipmentSummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 24 is the slot count: indexes 0 to 23, covering both the id map above and the tagged
        // bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.ctvBoxSummary = (com.elravio.agent.views.customviews.CustomTextView) bindings[1];
        // The tags on bound views are cleared once mapped; views found only by id keep theirs.
        this.ctvBoxSummary.setTag(null);
        this.ctvDataPenerimaLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[21];
        this.ctvDataPengirimLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[17];
        this.ctvDetailLocationPenerima = (com.elravio.agent.views.customviews.CustomTextView) bindings[10];
        this.ctvDetailLocationPenerima.setTag(null);
        this.ctvDetailLocationPengirim = (com.elravio.agent.views.customviews.CustomTextView) bindings[6];
        this.ctvDetailLocationPengirim.setTag(null);
        this.ctvLocationPenerima = (com.elravio.agent.views.customviews.CustomTextView) bindings[9];
        this.ctvLocationPenerima.setTag(null);
        this.ctvLocationPengirim = (com.elravio.agent.views.customviews.CustomTextView) bindings[5];
        this.ctvLocationPengirim.setTag(null);
        this.ctvNamaPenerima = (com.elravio.agent.views.customviews.CustomTextView) bindings[7];
        this.ctvNamaPenerima.setTag(null);
        this.ctvNamaPengirim = (com.elravio.agent.views.customviews.CustomTextView) bindings[3];
        this.ctvNamaPengirim.setTag(null);
        this.ctvNomorPenerima = (com.elravio.agent.views.customviews.CustomTextView) bindings[8];
        this.ctvNomorPenerima.setTag(null);
        this.ctvNomorPengirim = (com.elravio.agent.views.customviews.CustomTextView) bindings[4];
        this.ctvNomorPengirim.setTag(null);
        this.ctvPengirimanLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[14];
        this.cvBoxPickupTime = (android.support.v7.widget.CardView) bindings[15];
        this.cvBoxSummary = (android.support.v7.widget.CardView) bindings[12];
        this.cvDataPenerima = (android.support.v7.widget.CardView) bindings[20];
        this.cvDataPengirim = (android.support.v7.widget.CardView) bindings[16];
        this.ivBoxImage = (android.widget.ImageView) bindings[13];
        this.ivLocation = (android.widget.ImageView) bindings[19];
        this.ivLocationPenerima = (android.widget.ImageView) bindings[23];
        this.ivProfile = (android.widget.ImageView) bindings[18];
        this.ivProfilePenerima = (android.widget.ImageView) bindings[22];
        this.loadingscreen = (id.co.flipbox.sosoito.LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        this.mainlayout = (android.widget.ScrollView) bindings[11];
        this.ctvPickupTime = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        this.ctvPickupTime.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets 0x2, so the first executeBindings pass fills the text views even if setShipment is
        // never called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 mask, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a change has not yet been written to the views by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false and changes nothing.
            case BR.shipment :
                // A value that is not a ShipmentViewModel throws ClassCastException, while null
                // passes the cast and clears the shipment.
                setShipment((ShipmentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 is the only registered slot, holding the shipment; any other slot returns
            // false.
            switch (localFieldId) {
                case 0 :
                    return onChangeShipment((ShipmentViewModel) object, fieldId);
            }
            return false;
        }
        /**
         * Returning true tells the base class that this change needs a rebind.
         */
        private boolean onChangeShipment(ShipmentViewModel Shipment, int fieldId) {
            switch (fieldId) {
                // Only BR._all, a whole-object change, marks the shipment dirty. Notifications
                // for any other single property id return false and do not refresh the text.
                case BR._all:
                    {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }

                        return true;
                    }
            }
            return false;
        }


        public void setShipment(ShipmentViewModel Shipment) {
            // Moves the slot 0 observer from the old view model to the new one before the field is
            // replaced, so later changes from the old model are no longer routed here.
            updateRegistration(0, Shipment);
            this.mShipment = Shipment;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of this binding are told that BR.shipment changed.
            notifyPropertyChanged(BR.shipment);
            // Schedules executeBindings to run later instead of running it now, so several setters
            // in a row cause a single pass.
            super.requestRebind();
        }
        public ShipmentViewModel getShipment() {
            return mShipment;
        }

        @Override
        protected void executeBindings() {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // the views are written sets fresh bits and asks for another pass instead of being
            // lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String shipmentShipmentBoxes = null;
            java.lang.String shipmentSelectedDetailPickupAddress = null;
            java.lang.String shipmentDestinationName = null;
            java.lang.String shipmentSelectedPickupAddress = null;
            java.lang.String shipmentReceiverPhone = null;
            java.lang.String shipmentSummaryReceiverDetailAddress = null;
            java.lang.String shipmentShipperPhone = null;
            java.lang.String shipmentReceiverName = null;
            java.lang.String shipmentPickupTime = null;
            com.elravio.agent.viewmodels.ShipmentViewModel shipment = mShipment;
            java.lang.String shipmentShipperName = null;

            // The 0x3 mask accepts either bit; for example, right after construction the flags are
            // 0x2, and 0x2 & 0x3 = 2, so the getters run if a shipment is set.
            if ((dirtyFlags & 0x3L) != 0) {

                    // With no shipment, every local stays null.
                    if (shipment != null) {
                        // read shipment.shipmentBoxes
                        shipmentShipmentBoxes = shipment.getShipmentBoxes();
                        // read shipment.selectedDetailPickupAddress
                        shipmentSelectedDetailPickupAddress = shipment.getSelectedDetailPickupAddress();
                        // read shipment.destinationName
                        shipmentDestinationName = shipment.getDestinationName();
                        // read shipment.selectedPickupAddress
                        shipmentSelectedPickupAddress = shipment.getSelectedPickupAddress();
                        // read shipment.receiverPhone
                        shipmentReceiverPhone = shipment.getReceiverPhone();
                        // read shipment.summaryReceiverDetailAddress
                        shipmentSummaryReceiverDetailAddress = shipment.getSummaryReceiverDetailAddress();
                        // read shipment.shipperPhone
                        shipmentShipperPhone = shipment.getShipperPhone();
                        // read shipment.receiverName
                        shipmentReceiverName = shipment.getReceiverName();
                        // read shipment.pickupTime
                        shipmentPickupTime = shipment.getPickupTime();
                        // read shipment.shipperName
                        shipmentShipperName = shipment.getShipperName();
                    }
            }
            // Uses the same mask as the reads, so the views are written only on a pass that read
            // fresh values, and null is written when there is no shipment.
            if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvBoxSummary, shipmentShipmentBoxes);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDetailLocationPenerima, shipmentSummaryReceiverDetailAddress);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDetailLocationPengirim, shipmentSelectedDetailPickupAddress);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLocationPenerima, shipmentDestinationName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLocationPengirim, shipmentSelectedPickupAddress);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNamaPenerima, shipmentReceiverName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNamaPengirim, shipmentShipperName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNomorPenerima, shipmentReceiverPhone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNomorPengirim, shipmentShipperPhone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPickupTime, shipmentPickupTime);
            }
        }
    }
