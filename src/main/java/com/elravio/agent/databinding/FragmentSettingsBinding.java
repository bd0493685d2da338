/*
 * Binds the settings screen layout to typed view fields and declares no data variables. A static
 * factory inflates or wraps a view and checks its layout tag. The constructor then gathers
 * seventeen views into final fields from one lookup array, and callers reach the views through
 * those public fields. The dirty flag is kept as in any binding, but executeBindings only clears
 * it, so a rebind never changes a view.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elravio.agent.R;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentSettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills (slots 1 to 16). Slot 0,
     * the loadingscreen view, is not listed because it is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final RelativeLayout aboutAppLayout;
    public final CustomTextView ctvCurrency;
    public final CustomTextView ctvLanguage;
    public final ImageView ivAbout;
    public final ImageView ivChangeEmail;
    public final ImageView ivChangePassword;
    public final ImageView ivChangePhone;
    public final ImageView ivLogout;
    public final ImageView ivPrivacyPolicy;
    public final ImageView ivReview;
    public final LoadingLayout loadingscreen;
    public final RelativeLayout logoutLayout;
    public final RelativeLayout privacyPolicyLayout;
    public final RelativeLayout reviewLayout;
    public final RelativeLayout updateEmailLayout;
    public final RelativeLayout updatePasswordLayout;
    public final RelativeLayout updatePhoneLayout;
    /**
     * Starts with every bit set, but the constructor's final invalidateAll call replaces it with
     * 1. From then on hasPendingBindings reports true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so an invalidateAll that races with this
        // pass is either seen here or left pending for the next one. The snapshot is not used
        // further because no view is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because a single flag bit is in use. requestRebind then
            // asks for executeBindings to run.
            mDirtyFlags = 1;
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

    // This layout declares no variables
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller can tell that no variable was accepted.
        return false;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and attachToRoot false, so the root's layout
        // params are not resolved against any container. bind then validates the tag.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_settings, null, false), bindingComponent);
    }
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent; when attachToRoot is true,
        // the new view is added to root.
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the fragment_settings root carries this tag. Any other view, including one whose
        // tag is null, throws here, before the constructor's casts could fail on wrong view types.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_language, 1);
        sViewsWithIds.put(R.id.ctv_currency, 2);
        sViewsWithIds.put(R.id.update_email_layout, 3);
        sViewsWithIds.put(R.id.iv_change_email, 4);
        sViewsWithIds.put(R.id.update_password_layout, 5);
        sViewsWithIds.put(R.id.iv_change_password, 6);
        sViewsWithIds.put(R.id.update_phone_layout, 7);
        sViewsWithIds.put(R.id.iv_change_phone, 8);
        sViewsWithIds.put(R.id.privacy_policy_layout, 9);
        sViewsWithIds.put(R.id.iv_privacy_policy, 10);
        sViewsWithIds.put(R.id.about_app_layout, 11);
        sViewsWithIds.put(R.id.iv_about, 12);
        sViewsWithIds.put(R.id.review_layout, 13);
        sViewsWithIds.put(R.id.iv_review, 14);
        sViewsWithIds.put(R.id.logout_layout, 15);
        sViewsWithIds.put(R.id.iv_logout, 16);
    }
    public FragmentSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One tree walk fills 17 slots. Each cast below throws ClassCastException if the view in
        // that slot has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.aboutAppLayout = (RelativeLayout) bindings[11];
        this.ctvCurrency = (CustomTextView) bindings[2];
        this.ctvLanguage = (CustomTextView) bindings[1];
        this.ivAbout = (ImageView) bindings[12];
        this.ivChangeEmail = (ImageView) bindings[4];
        this.ivChangePassword = (ImageView) bindings[6];
        this.ivChangePhone = (ImageView) bindings[8];
        this.ivLogout = (ImageView) bindings[16];
        this.ivPrivacyPolicy = (ImageView) bindings[10];
        this.ivReview = (ImageView) bindings[14];
        this.loadingscreen = (LoadingLayout) bindings[0];
        // Clears the layout tag that the lookup used. setRootTag below then stores this binding on
        // the root, so the binding can be found from the view.
        this.loadingscreen.setTag(null);
        this.logoutLayout = (RelativeLayout) bindings[15];
        this.privacyPolicyLayout = (RelativeLayout) bindings[9];
        this.reviewLayout = (RelativeLayout) bindings[13];
        this.updateEmailLayout = (RelativeLayout) bindings[3];
        this.updatePasswordLayout = (RelativeLayout) bindings[5];
        this.updatePhoneLayout = (RelativeLayout) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, which binds nothing.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserved 0 observed fields, so no registration exists and every change is
        // ignored.
        return false;
    }


}
