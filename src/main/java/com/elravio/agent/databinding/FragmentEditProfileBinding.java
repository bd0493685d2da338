/*
 * Binds an edit-profile screen to an EditProfileViewModel in both directions for three text
 * fields. executeBindings copies the model's name, job and ID card number into EditTexts, and
 * three InverseBindingListeners write user edits back through the setters. mProfile and the
 * mDirtyFlags bits are shared: 0x1 marks a new or wholly changed model, and 0x2 marks a full
 * rebind that also attaches the text watchers. The spinners, image views, buttons and birthday
 * text are only looked up and exposed as fields for the caller to drive. The static inflate and
 * bind methods end in the constructor, whose invalidateAll call schedules the first pass.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.EditProfileViewModel;

public class FragmentEditProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 4 to 16 of the bindings array to views found by id; none of them appears in
     * executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_profile, 4);
        sViewsWithIds.put(R.id.upload_photo_layout, 5);
        sViewsWithIds.put(R.id.sp_gender, 6);
        sViewsWithIds.put(R.id.til_birthday_wrapper, 7);
        sViewsWithIds.put(R.id.tv_birthday, 8);
        sViewsWithIds.put(R.id.sp_id_card_type, 9);
        sViewsWithIds.put(R.id.til_id_card_no_wrapper, 10);
        sViewsWithIds.put(R.id.btn_choose_id_card, 11);
        sViewsWithIds.put(R.id.id_card_layout, 12);
        sViewsWithIds.put(R.id.iv_id_card, 13);
        sViewsWithIds.put(R.id.ctv_file_name, 14);
        sViewsWithIds.put(R.id.btn_change_id_card, 15);
        sViewsWithIds.put(R.id.btn_save, 16);
    }
    @NonNull
    public final android.widget.Button btnChangeIdCard;
    @NonNull
    public final android.widget.Button btnChooseIdCard;
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final com.elravio.agent.views.customviews.CustomTextView ctvFileName;
    @NonNull
    public final android.widget.EditText etIdCardNo;
    @NonNull
    public final android.widget.EditText etJob;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.RelativeLayout idCardLayout;
    @NonNull
    public final android.widget.ImageView ivIdCard;
    @NonNull
    public final android.widget.ImageView ivProfile;
    @NonNull
    public final id.co.flipbox.sosoito.LoadingLayout loadingscreen;
    @NonNull
    public final android.widget.Spinner spGender;
    @NonNull
    public final android.widget.Spinner spIdCardType;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilBirthdayWrapper;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilIdCardNoWrapper;
    @NonNull
    public final com.elravio.agent.views.customviews.CustomTextView tvBirthday;
    @NonNull
    public final android.widget.LinearLayout uploadPhotoLayout;
    /**
     * Model behind the three EditTexts. When it is null, the fields get null text and edits are
     * dropped, since every listener checks it first.
     */
    @Nullable
    private EditProfileViewModel mProfile;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etIdCardNoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Triggered by each text change of etIdCardNo once the watcher is attached, and passes the
        // text to setIdCardNumber.
        @Override
        public void onChange() {
            // Inverse of profile.idCardNumber
            //         is profile.setIdCardNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etIdCardNo);
            // Read once into a local so the check and the call see the same model.
            com.elravio.agent.viewmodels.EditProfileViewModel profile = mProfile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                profile.setIdCardNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etJobandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the ID card listener for etJob, feeding setJob.
        @Override
        public void onChange() {
            // Inverse of profile.job
            //         is profile.setJob((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etJob);
            com.elravio.agent.viewmodels.EditProfileViewModel profile = mProfile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                profile.setJob(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the ID card listener for etName, feeding setName.
        @Override
        public void onChange() {
            // Inverse of profile.name
            //         is profile.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            com.elravio.agent.viewmodels.EditProfileViewModel profile = mProfile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                profile.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty notifications
    private long mDirtyFlags = -1L;

    /**
     * The 1 given to super is the count of observed objects, the single slot 0 shared by
     * setProfile and onFieldChange.
     */
    public FragmentEditProfileBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns 17 slots. Slots 0 to 3 are the tagged views, the root layout and the
        // three EditTexts, whose tags are cleared after mapping. Slots 4 to 16 follow
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnChangeIdCard = (android.widget.Button) bindings[15];
        this.btnChooseIdCard = (android.widget.Button) bindings[11];
        this.btnSave = (android.widget.Button) bindings[16];
        this.ctvFileName = (com.elravio.agent.views.customviews.CustomTextView) bindings[14];
        this.etIdCardNo = (android.widget.EditText) bindings[3];
        this.etIdCardNo.setTag(null);
        this.etJob = (android.widget.EditText) bindings[2];
        this.etJob.setTag(null);
        this.etName = (android.widget.EditText) bindings[1];
        this.etName.setTag(null);
        this.idCardLayout = (android.widget.RelativeLayout) bindings[12];
        this.ivIdCard = (android.widget.ImageView) bindings[13];
        this.ivProfile = (android.widget.ImageView) bindings[4];
        // The root view sits in slot 0 and is exposed as the loadingscreen field.
        this.loadingscreen = (id.co.flipbox.sosoito.LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        this.spGender = (android.widget.Spinner) bindings[6];
        this.spIdCardType = (android.widget.Spinner) bindings[9];
        this.tilBirthdayWrapper = (android.support.design.widget.TextInputLayout) bindings[7];
        this.tilIdCardNoWrapper = (android.support.design.widget.TextInputLayout) bindings[10];
        this.tvBirthday = (com.elravio.agent.views.customviews.CustomTextView) bindings[8];
        this.uploadPhotoLayout = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass writes the texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 without loss, because the text update in
                // executeBindings tests 0x3 and runs for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller knows nothing was set.
        if (BR.profile == variableId) {
            setProfile((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable EditProfileViewModel Profile) {
        // Observes the new model in slot 0, in place of the previous one, so its whole-object
        // notifications arrive through onFieldChange.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            // Sets just 0x1: the next pass rewrites the three texts but does not attach the
            // watchers again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Nullable
    public EditProfileViewModel getProfile() {
        return mProfile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(EditProfileViewModel Profile, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, marks the binding dirty. A single-property
            // notification returns false and leaves the EditTexts unchanged.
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
        // Taking and zeroing the flags inside one lock means a change during the pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elravio.agent.viewmodels.EditProfileViewModel profile = mProfile;
        java.lang.String profileJob = null;
        java.lang.String profileName = null;
        java.lang.String profileIdCardNumber = null;

        // Example: after construction plus setProfile the flags are 0x3, so this block and the
        // watcher block both run. A later setProfile gives 0x1, and only the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, and null is what setText receives.
                if (profile != null) {
                    // read profile.job
                    profileJob = profile.getJob();
                    // read profile.name
                    profileName = profile.getName();
                    // read profile.idCardNumber
                    profileIdCardNumber = profile.getIdCardNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCardNo, profileIdCardNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etJob, profileJob);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, profileName);
        }
        // The listeners read mProfile when they fire, so one attachment serves every later model.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdCardNo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdCardNoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJob, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only if attachToRoot is true,
        // and returns its binding.
        return DataBindingUtil.<FragmentEditProfileBinding>inflate(inflater, R.layout.fragment_edit_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates through bind.
        return bind(inflater.inflate(R.layout.fragment_edit_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is rejected with a RuntimeException that
        // includes the tag actually found.
        if (!"layout/fragment_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditProfileBinding(bindingComponent, view);
    }
}
