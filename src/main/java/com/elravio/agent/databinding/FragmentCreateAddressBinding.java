/*
 * Binds the fragment_create_address layout to a CreateAddressViewModel in both directions.
 * executeBindings copies name, locality, detailName and detailAddress from the model into four
 * text views, and installs text watchers on the two EditTexts whose inverse listeners push what
 * the user types back into the model through setName and setDetailAddress. setLocation and
 * whole-object changes reported by the registered model set bit 0x1 and request a rebind, while
 * invalidateAll sets 0x2, the only bit that installs the watchers. The flags are shared between
 * callers and the binding pass and are touched only under synchronized(this).
 */
package com.elravio.agent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class FragmentCreateAddressBinding extends android.databinding.ViewDataBinding  {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 13 id-only views map to slots 5 to 17; slots 0 to 4 hold the loadingscreen root,
     * etLocationName, tvName, tvLocation and etLocationDetail, which are found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainlayout, 5);
        sViewsWithIds.put(R.id.cv_location_name, 6);
        sViewsWithIds.put(R.id.ctv_location_name_label, 7);
        sViewsWithIds.put(R.id.til_location_name, 8);
        sViewsWithIds.put(R.id.cv_persistent_search, 9);
        sViewsWithIds.put(R.id.ll_search_location, 10);
        sViewsWithIds.put(R.id.iv_pin_location, 11);
        sViewsWithIds.put(R.id.ctv_search_place, 12);
        sViewsWithIds.put(R.id.cv_alamat_container, 13);
        sViewsWithIds.put(R.id.ctv_alamat_label, 14);
        sViewsWithIds.put(R.id.iv_location, 15);
        sViewsWithIds.put(R.id.btn_change_address, 16);
        sViewsWithIds.put(R.id.btn_save_address, 17);
    }
    // views
    public final android.widget.Button btnChangeAddress;
    public final android.widget.Button btnSaveAddress;
    public final com.elravio.agent.views.customviews.CustomTextView ctvAlamatLabel;
    public final com.elravio.agent.views.customviews.CustomTextView ctvLocationNameLabel;
    public final com.elravio.agent.views.customviews.CustomTextView ctvSearchPlace;
    public final android.support.v7.widget.CardView cvAlamatContainer;
    public final android.support.v7.widget.CardView cvLocationName;
    public final android.support.v7.widget.CardView cvPersistentSearch;
    public final android.widget.EditText etLocationDetail;
    public final android.widget.EditText etLocationName;
    public final android.widget.ImageView ivLocation;
    public final android.widget.ImageView ivPinLocation;
    public final android.widget.RelativeLayout llSearchLocation;
    public final id.co.flipbox.sosoito.LoadingLayout loadingscreen;
    public final android.widget.ScrollView mainlayout;
    public final android.support.design.widget.TextInputLayout tilLocationName;
    public final com.elravio.agent.views.customviews.CustomTextView tvLocation;
    public final com.elravio.agent.views.customviews.CustomTextView tvName;
    // variables
    private com.elravio.agent.viewmodels.CreateAddressViewModel mLocation;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etLocationDetailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of location.detailAddress
            //         is location.setDetailAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLocationDetail);
            // localize variables for thread safety
            // location != null
            boolean locationJavaLangObjectNull = false;
            // location
            com.elravio.agent.viewmodels.CreateAddressViewModel location = mLocation;
            // location.detailAddress
            java.lang.String locationDetailAddress = null;
            // The null test is made on the local copy, so the check and the setter call use the
            // same object even if setLocation runs in between.
            locationJavaLangObjectNull = (location) != (null);

                    locationDetailAddress = callbackArg_0;
                if (locationJavaLangObjectNull) {
                    location.setDetailAddress(locationDetailAddress);
                }
        }
    };
    /**
     * Same flow as the detail listener, for the name EditText: the current text goes to setName on
     * the current model, and nothing happens when no location is set.
     */
    private android.databinding.InverseBindingListener etLocationNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of location.name
            //         is location.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLocationName);
            // localize variables for thread safety
            // location.name
            java.lang.String locationName = null;
            // location != null
            boolean locationJavaLangObjectNull = false;
            // location
            com.elravio.agent.viewmodels.CreateAddressViewModel location = mLocation;
            locationJavaLangObjectNull = (location) != (null);

                    locationName = callbackArg_0;
                if (locationJavaLangObjectNull) {
                    location.setName(locationName);
                }
        }
    };
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentCreateAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field slot, local id 0, used by setLocation and matched in onFieldChange.
        super(bindingComponent, root, 1);
        // 18 slots: five tagged views plus the 13 ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnChangeAddress = (android.widget.Button) bindings[16];
        this.btnSaveAddress = (android.widget.Button) bindings[17];
        this.ctvAlamatLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[14];
        this.ctvLocationNameLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[7];
        this.ctvSearchPlace = (com.elravio.agent.views.customviews.CustomTextView) bindings[12];
        this.cvAlamatContainer = (android.support.v7.widget.CardView) bindings[13];
        this.cvLocationName = (android.support.v7.widget.CardView) bindings[6];
        this.cvPersistentSearch = (android.support.v7.widget.CardView) bindings[9];
        this.etLocationDetail = (android.widget.EditText) bindings[4];
        // Clears the tag that mapBindings used to find this view; the same is done for each tagged
        // view below.
        this.etLocationDetail.setTag(null);
        this.etLocationName = (android.widget.EditText) bindings[1];
        this.etLocationName.setTag(null);
        this.ivLocation = (android.widget.ImageView) bindings[15];
        this.ivPinLocation = (android.widget.ImageView) bindings[11];
        this.llSearchLocation = (android.widget.RelativeLayout) bindings[10];
        this.loadingscreen = (id.co.flipbox.sosoito.LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        this.mainlayout = (android.widget.ScrollView) bindings[5];
        this.tilLocationName = (android.support.design.widget.TextInputLayout) bindings[8];
        this.tvLocation = (com.elravio.agent.views.customviews.CustomTextView) bindings[3];
        this.tvLocation.setTag(null);
        this.tvName = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        this.tvName.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that installs the text watchers, so the pass scheduled from
                // the constructor installs them; it also lies inside 0x3, so all four texts are
                // written.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false.
            case BR.location :
                setLocation((com.elravio.agent.viewmodels.CreateAddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLocation(com.elravio.agent.viewmodels.CreateAddressViewModel Location) {
        // Registers the new model under field id 0 so its whole-object notifications reach
        // onChangeLocation. The dirty bit is set before the rebind request, so the scheduled pass
        // rewrites all four texts. Passing null blanks them and makes both inverse listeners skip
        // their writes.
        updateRegistration(0, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that BR.location changed, after the dirty bit is already
        // set.
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.CreateAddressViewModel getLocation() {
        return mLocation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the location slot; any other id returns false.
                return onChangeLocation((com.elravio.agent.viewmodels.CreateAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(com.elravio.agent.viewmodels.CreateAddressViewModel Location, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the location dirty. Any other property id returns false and
            // triggers no pass.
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
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elravio.agent.viewmodels.CreateAddressViewModel location = mLocation;
        java.lang.String locationName = null;
        java.lang.String locationLocality = null;
        java.lang.String locationDetailName = null;
        java.lang.String locationDetailAddress = null;

        // True for 0x1 or 0x2; e.g. after setLocation the flags are 0x1, 0x1 & 0x3 = 0x1, so all
        // four values are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null location the four strings stay null and every bound view is written
                // with null text.
                if (location != null) {
                    // read location.name
                    locationName = location.getName();
                    // read location.locality
                    locationLocality = location.getLocality();
                    // read location.detailName
                    locationDetailName = location.getDetailName();
                    // read location.detailAddress
                    locationDetailAddress = location.getDetailAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // On the first pass these writes come before the watchers are installed below; on
            // later passes the watchers are already in place, so a changed text written here also
            // reaches the inverse listeners.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLocationDetail, locationDetailAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLocationName, locationName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, locationLocality);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, locationDetailName);
        }
        // Only a full invalidation installs watchers; e.g. flags 0x1 from setLocation give 0x1 &
        // 0x2 = 0, so the existing watchers stay, and because the listeners read mLocation on
        // every call they follow the new model.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is given; the before, on and after text-change callbacks
            // are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLocationDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLocationDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLocationName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLocationNameandroidTextAttrChanged);
        }
    }
    @NonNull
    public static FragmentCreateAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreateAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root if attachToRoot is true, and
        // returns the binding for its root view.
        return android.databinding.DataBindingUtil.<FragmentCreateAddressBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_create_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCreateAddressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreateAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then checks the
        // root tag through bind.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_create_address, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCreateAddressBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreateAddressBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this exact layout tag; a view from any other layout throws here
        // instead of being cast into the wrong fields.
        if (!"layout/fragment_create_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreateAddressBinding(bindingComponent, view);
    }

}
