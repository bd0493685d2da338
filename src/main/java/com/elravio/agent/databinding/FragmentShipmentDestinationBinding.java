/*
 * Connects the shipment destination layout to one ShipmentDestinationViewModel in both directions.
 * setDestination stores the model, registers it as observed field 0, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then copies the model's address, locality, name, receiver
 * fields and a visibility value into the views. Bit 0x2, set only by invalidateAll, attaches four
 * text watchers whose listeners write edited text back into the model through its setters. Flag
 * reads and writes happen in synchronized blocks on this object.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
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

public class FragmentShipmentDestinationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 10 to 24 for views found by id that take no bound value. Slots 0 to 9 are the
     * root and the bound views, found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;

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
    /**
     * Kept private because these two views are used only to receive the visibility value in
     * executeBindings.
     */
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
    /**
     * This listener is the view-to-model half for etLocationDetail. Once executeBindings attaches
     * it, it runs on each text change and passes the text to setAddress. If no model is set, the
     * edit is dropped.
     */
    private InverseBindingListener etLocationDetailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of destination.address
            //         is etLocationDetail.getText().toString()
            String destinationAddress = TextViewBindingAdapter.getTextString(etLocationDetail);
            // destination
            ShipmentDestinationViewModel destination = mDestination;
            // destination != null
            boolean destinationJavaLangObjectNull = false;

            destinationJavaLangObjectNull = (destination) != (null);
            if (destinationJavaLangObjectNull) {
                destination.setAddress(((String) (destinationAddress)));
            }
        }
    };
    /**
     * Same pattern for the receiver id field, feeding setReceiverIdentityId.
     */
    private InverseBindingListener etReceiverIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of destination.receiverIdentityId
            //         is etReceiverId.getText().toString()
            String destinationReceiverIdentityId = TextViewBindingAdapter.getTextString(etReceiverId);
            // destination
            ShipmentDestinationViewModel destination = mDestination;
            // destination != null
            boolean destinationJavaLangObjectNull = false;

            destinationJavaLangObjectNull = (destination) != (null);
            if (destinationJavaLangObjectNull) {
                destination.setReceiverIdentityId(((String) (destinationReceiverIdentityId)));
            }
        }
    };
    /**
     * Same pattern for the receiver name field, feeding setReceiverName.
     */
    private InverseBindingListener etReceiverNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of destination.receiverName
            //         is etReceiverName.getText().toString()
            String destinationReceiverName = TextViewBindingAdapter.getTextString(etReceiverName);
            // destination
            ShipmentDestinationViewModel destination = mDestination;
            // destination != null
            boolean destinationJavaLangObjectNull = false;

            destinationJavaLangObjectNull = (destination) != (null);
            if (destinationJavaLangObjectNull) {
                destination.setReceiverName(((String) (destinationReceiverName)));
            }
        }
    };
    /**
     * Same pattern for the receiver phone field, feeding setReceiverPhone.
     */
    private InverseBindingListener etReceiverPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of destination.receiverPhone
            //         is etReceiverPhone.getText().toString()
            String destinationReceiverPhone = TextViewBindingAdapter.getTextString(etReceiverPhone);
            // destination
            ShipmentDestinationViewModel destination = mDestination;
            // destination != null
            boolean destinationJavaLangObjectNull = false;

            destinationJavaLangObjectNull = (destination) != (null);
            if (destinationJavaLangObjectNull) {
                destination.setReceiverPhone(((String) (destinationReceiverPhone)));
            }
        }
    };
    /**
     * Read by executeBindings and by all four listeners. A listener that fires while this is null
     * does nothing.
     */
    private ShipmentDestinationViewModel mDestination;
    /**
     * Bit 0x1 means the model was replaced or reported BR._all; bit 0x2 means invalidateAll ran.
     * The all-bits start value is replaced with 2 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits set while this pass runs survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String destinationAddress = null;
        java.lang.String destinationLocality = null;
        int destinationDetailDestinationInformation = 0;
        java.lang.String destinationName = null;
        java.lang.String destinationReceiverIdentityId = null;
        java.lang.String destinationReceiverName = null;
        java.lang.String destinationReceiverPhone = null;
        // Read once into a local, so every getter below uses the same model even if setDestination
        // runs during the pass.
        com.elravio.agent.viewmodels.ShipmentDestinationViewModel destination = mDestination;

        // Mask 0x3 means a new model or a full invalidate both require fresh values. For example,
        // after construction the flags are 2, and setDestination ORs in 1 to give 3. Then 3 & 3 is
        // nonzero, so the getters run, and 3 & 2 is nonzero, so the watchers are attached too.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null and the visibility stays 0, so the
                // texts below are cleared and the four views are shown (0 is View.VISIBLE).
                if (destination != null) {
                    // read destination.address
                    destinationAddress = destination.getAddress();
                    // read destination.locality
                    destinationLocality = destination.getLocality();
                    // read destination.detailDestinationInformation
                    destinationDetailDestinationInformation = destination.getDetailDestinationInformation();
                    // read destination.name
                    destinationName = destination.getName();
                    // read destination.receiverIdentityId
                    destinationReceiverIdentityId = destination.getReceiverIdentityId();
                    // read destination.receiverName
                    destinationReceiverName = destination.getReceiverName();
                    // read destination.receiverPhone
                    destinationReceiverPhone = destination.getReceiverPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One int from getDetailDestinationInformation sets the visibility of four views, so
            // it has to be a View visibility constant: VISIBLE, INVISIBLE or GONE.
            this.cvDataPenerimaContainer.setVisibility(destinationDetailDestinationInformation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLocationDetail, destinationAddress);
            this.etLocationDetail.setVisibility(destinationDetailDestinationInformation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiverId, destinationReceiverIdentityId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiverName, destinationReceiverName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiverPhone, destinationReceiverPhone);
            this.mboundView3.setVisibility(destinationDetailDestinationInformation);
            this.mboundView4.setVisibility(destinationDetailDestinationInformation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, destinationLocality);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, destinationName);
        }
        // Bit 0x2 comes only from invalidateAll, so the watchers are attached on the first pass
        // and after each later invalidateAll, not on every model change. For example,
        // setDestination alone leaves the flags at 1, and 1 & 2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three callback arguments are null, so each watcher does nothing but call its
            // inverse listener after the text changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLocationDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLocationDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReceiverId, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReceiverIdandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReceiverName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReceiverNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReceiverPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReceiverPhoneandroidTextAttrChanged);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than ORing drops a pending 0x1. The model is still read, because
            // mask 0x3 in executeBindings also matches bit 2.
            mDirtyFlags = 2;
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

    /**
     * Sets a variable by its BR id. Returns true only for BR.destination; any other id leaves the
     * binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            case BR.destination: {
                // The cast throws ClassCastException if BR.destination is given an object that is
                // not a ShipmentDestinationViewModel.
                setDestination((com.elravio.agent.viewmodels.ShipmentDestinationViewModel) variable);
                break;
            }
            default: {

                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setDestination(com.elravio.agent.viewmodels.ShipmentDestinationViewModel Destination) {
        // Registers the new model as observed local field 0, replacing any earlier registration,
        // so the model's change notifications reach onFieldChange.
        updateRegistration(0, Destination);
        this.mDestination = Destination;
        synchronized (this) {
            // ORing keeps a pending 0x2, so the watchers are still attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that "destination" was replaced.
        notifyPropertyChanged(BR.destination);
        // Asks for executeBindings, which reads the new model because bit 0x1 matches mask 0x3.
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.ShipmentDestinationViewModel getDestination() {
        return mDestination;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // setDestination makes the only registration, as id 0, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDestination((com.elravio.agent.viewmodels.ShipmentDestinationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDestination(com.elravio.agent.viewmodels.ShipmentDestinationViewModel Destination, int fieldId) {
        // Only BR._all (the whole object changed) marks the binding dirty. A notification for one
        // specific property returns false and triggers no rebind.
        switch (fieldId) {
            // the whole view model changed
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    public static FragmentShipmentDestinationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated with no parent, so the root's layout params are not resolved against
     * a container. bind then validates the tag.
     */
    public static FragmentShipmentDestinationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_shipment_destination, null, false), bindingComponent);
    }
    public static FragmentShipmentDestinationBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout with the given parent; when attachToRoot is true, the
     * new view is added to root.
     */
    public static FragmentShipmentDestinationBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShipmentDestinationBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_shipment_destination, root, attachToRoot, bindingComponent);
    }
    public static FragmentShipmentDestinationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShipmentDestinationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_shipment_destination, including one with a null tag,
        // is rejected before the constructor casts its children.
        if (!"layout/fragment_shipment_destination_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShipmentDestinationBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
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
    public FragmentShipmentDestinationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The argument 1 reserves one observed local field: the model that setDestination
        // registers as field 0.
        super(bindingComponent, root, 1);
        // One tree walk fills 25 slots. Each cast below throws ClassCastException if the view in
        // that slot has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnChangeAddress = (Button) bindings[18];
        this.ctvAlamatLabel = (CustomTextView) bindings[16];
        this.ctvDataPenerimaLabel = (CustomTextView) bindings[21];
        this.ctvSearchPlace = (CustomTextView) bindings[13];
        this.cvAlamatContainer = (CardView) bindings[15];
        // Views taken from tagged slots have their lookup tag cleared once they are stored.
        this.cvDataPenerimaContainer = (CardView) bindings[6];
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
        // Here loadingscreen is a child at slot 20, found by id; the root at slot 0 is the
        // ScrollView.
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
        // Sets the flags to 2, so the first pass attaches the watchers before any model is set. If
        // no model is set by then, that pass also clears the bound texts and shows the four
        // visibility-bound views.
        invalidateAll();
    }

}
