/*
 * Binds the fragment_profile layout and fills four views from one ProfileViewModel variable: the
 * name and two text views get its name, address and order count, and the profile image goes to
 * ProfileViewModel.profilePictureLoader. setProfile, or setVariable with BR.profile, stores the
 * model, observes it through listener slot 0, sets dirty bit 0x1 and requests a rebind. A
 * whole-object change notice from the model sets the same bit through onFieldChange and
 * onChangeProfile. executeBindings then takes and clears the dirty bits under the lock and, if bit
 * 0x1 or the invalidate-all bit 0x2 was set, reads the four values and writes them to the views.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.ProfileViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views take slots 5 to 19, and slots 0 to 4 hold the root and the four tagged
        // views whose content comes from the profile.
        sViewsWithIds.put(R.id.loadingscreen, 5);
        sViewsWithIds.put(R.id.cv_general_data, 6);
        sViewsWithIds.put(R.id.cv_summary, 7);
        sViewsWithIds.put(R.id.cv_settings, 8);
        sViewsWithIds.put(R.id.rl_address, 9);
        sViewsWithIds.put(R.id.iv_book, 10);
        sViewsWithIds.put(R.id.v_divider, 11);
        sViewsWithIds.put(R.id.rl_edit_profile, 12);
        sViewsWithIds.put(R.id.iv_create, 13);
        sViewsWithIds.put(R.id.v_divider_2, 14);
        sViewsWithIds.put(R.id.rl_settings, 15);
        sViewsWithIds.put(R.id.iv_settings, 16);
        sViewsWithIds.put(R.id.v_divider_3, 17);
        sViewsWithIds.put(R.id.rl_help, 18);
        sViewsWithIds.put(R.id.iv_help, 19);
    }

    public final CustomTextView ctvName;
    public final CardView cvGeneralData;
    public final CardView cvSettings;
    public final CardView cvSummary;
    public final ImageView ivBook;
    public final ImageView ivCreate;
    public final ImageView ivHelp;
    public final ImageView ivProfile;
    public final ImageView ivSettings;
    public final LoadingLayout loadingscreen;
    /**
     * These three are kept private because they have no ids and exist only as targets of the
     * profile bindings.
     */
    private final ScrollView mboundView0;
    private final CustomTextView mboundView3;
    private final CustomTextView mboundView4;
    public final LinearLayout rlAddress;
    public final LinearLayout rlEditProfile;
    public final LinearLayout rlHelp;
    public final LinearLayout rlSettings;
    public final View vDivider;
    public final View vDivider2;
    public final View vDivider3;
    // variables
    private ProfileViewModel mProfile;

    /**
     * Bit 0x1 marks a profile change and bit 0x2 marks invalidate-all; the initial -1 sets both
     * until the constructor resets the value.
     */
    private long mDirtyFlags = -1;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, which setProfile fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);

        // Twenty slots: 0 is the ScrollView root, 1 to 4 are the tagged bound views, and 5 to 19
        // come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ctvName = (CustomTextView) bindings[2];
        this.ctvName.setTag(null);
        this.cvGeneralData = (CardView) bindings[6];
        this.cvSettings = (CardView) bindings[8];
        this.cvSummary = (CardView) bindings[7];
        this.ivBook = (ImageView) bindings[10];
        this.ivCreate = (ImageView) bindings[13];
        this.ivHelp = (ImageView) bindings[19];
        this.ivProfile = (ImageView) bindings[1];
        this.ivProfile.setTag(null);
        this.ivSettings = (ImageView) bindings[16];
        this.loadingscreen = (LoadingLayout) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlAddress = (LinearLayout) bindings[9];
        this.rlEditProfile = (LinearLayout) bindings[12];
        this.rlHelp = (LinearLayout) bindings[18];
        this.rlSettings = (LinearLayout) bindings[15];
        this.vDivider = (View) bindings[11];
        this.vDivider2 = (View) bindings[14];
        this.vDivider3 = (View) bindings[17];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but the 0x3 mask in
            // executeBindings still rebinds every view from the current mProfile.
            mDirtyFlags = 0x2L;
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


    @Override
    public boolean setVariable(int variableId, Object variable){
        // Starts true and turns false only in the default branch.
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the layout has no such variable.
        switch (variableId) {
                case BR.profile :
                    // Passing an object that is not a ProfileViewModel under BR.profile fails with
                    // ClassCastException.
                    setProfile((ProfileViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setProfile(ProfileViewModel Profile) {
        // Moves slot 0's observer from the previous model to this one, or removes it when null is
        // passed, so only the current model's notices reach onChangeProfile.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized (this) {
            // ORed so that a pending invalidate-all bit survives; after construction 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, under BR.profile, that the profile variable
        // changed.
        notifyPropertyChanged(BR.profile);
        // Only schedules a pass; the views still show the old values until executeBindings runs.
        super.requestRebind();
    }
    public ProfileViewModel getProfile() {
        return mProfile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observer slot, so any other id falls through to false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(ProfileViewModel Profile, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true asks the binding to schedule a rebind for the bit just set.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and zeroed in one locked step, so a change that arrives during
            // the view updates sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileOrderCount = null;
        java.lang.String profileName = null;
        java.lang.String profileAddress = null;
        // Copied once, so a setProfile during this pass cannot mix values from two models.
        ProfileViewModel profile = mProfile;
        java.lang.String profileProfilePicture = null;

        // Example: after the constructor and setProfile the bits are 0x3, and 0x3 & 0x3 is
        // nonzero; after only setProfile they are 0x1, and 0x1 & 0x3 is still nonzero, so either
        // bit triggers the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null profile the four locals stay null, and those nulls are what the
                // views receive below.
                if (profile != null) {
                    // read profile.orderCount
                    profileOrderCount = profile.getOrderCount();
                    // read profile.name
                    profileName = profile.getName();
                    // read profile.address
                    profileAddress = profile.getAddress();
                    // read profile.profilePicture
                    profileProfilePicture = profile.getProfilePicture();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four targets are written together whenever either bit is set, even if only one
            // value changed.
            TextViewBindingAdapter.setText(this.ctvName, profileName);
            // The image goes through the view model's static loader, which gets the view and the
            // profilePicture value, possibly null.
            ProfileViewModel.profilePictureLoader(this.ivProfile, profileProfilePicture);
            TextViewBindingAdapter.setText(this.mboundView3, profileAddress);
            TextViewBindingAdapter.setText(this.mboundView4, profileOrderCount);
        }
    }
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, so the caller must attach the root, and bind checks that the root
        // carries this layout's tag.
        return bind(inflater.inflate(R.layout.fragment_profile, null, false), bindingComponent);
    }
    public static FragmentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_profile passes; any other tag, or none, throws before a
        // binding is built.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
