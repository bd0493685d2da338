/*
 * Connects the login screen's inflated layout to typed view fields and a slot for an
 * authentication view model. A static inflate or bind call checks the root's layout tag and then
 * runs the constructor. The constructor resolves every view through the id table into the fields,
 * records the binding on the root, and schedules a first pass. State is kept in mDirtyFlags:
 * invalidateAll and a whole-object change notice from the model set bits, hasPendingBindings reads
 * them, and executeBindings takes and clears them. No view is written from the model in that pass.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class FragmentLoginBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns, for 10 ids at indexes
     * 1 to 10. Index 0 has no entry because it is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv_login_form, 1);
        sViewsWithIds.put(R.id.ll_user_login_form, 2);
        sViewsWithIds.put(R.id.til_user_id_wrapper, 3);
        sViewsWithIds.put(R.id.et_email_user, 4);
        sViewsWithIds.put(R.id.til_password_wrapper, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.tv_forgot_password, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.register_layout, 9);
        sViewsWithIds.put(R.id.btn_sign_up, 10);
    }
    // views
    public final android.widget.Button btnLogin;
    public final android.widget.Button btnSignUp;
    public final android.widget.EditText etEmailUser;
    public final android.widget.EditText etPassword;
    public final android.widget.LinearLayout llUserLoginForm;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout registerLayout;
    public final android.widget.ScrollView svLoginForm;
    public final android.support.design.widget.TextInputLayout tilPasswordWrapper;
    public final android.support.design.widget.TextInputLayout tilUserIdWrapper;
    public final com.elravio.agent.views.customviews.CustomTextView tvForgotPassword;
    // variables
    private com.elravio.agent.viewmodels.AuthViewModel mAuth;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, local field id 0, which onFieldChange routes to
        // onChangeAuth.
        super(bindingComponent, root, 1);
        // Returns 11 entries, indexes 0 to 10, filled from the table above, with the root at 0.
        // Each cast below expects the view type the layout declares at that id; any other type
        // fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[8];
        this.btnSignUp = (android.widget.Button) bindings[10];
        this.etEmailUser = (android.widget.EditText) bindings[4];
        this.etPassword = (android.widget.EditText) bindings[6];
        this.llUserLoginForm = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks. Binding the same
        // view a second time therefore throws.
        this.mboundView0.setTag(null);
        this.registerLayout = (android.widget.LinearLayout) bindings[9];
        this.svLoginForm = (android.widget.ScrollView) bindings[1];
        this.tilPasswordWrapper = (android.support.design.widget.TextInputLayout) bindings[5];
        this.tilUserIdWrapper = (android.support.design.widget.TextInputLayout) bindings[3];
        this.tvForgotPassword = (com.elravio.agent.views.customviews.CustomTextView) bindings[7];
        // Records this binding on the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes just bit 0x2,
                // the invalidate-all flag in the mapping at the end.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value a binding holds before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.auth is accepted. Any other id returns false to tell the caller this layout has
        // no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.auth :
                setAuth((com.elravio.agent.viewmodels.AuthViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAuth(com.elravio.agent.viewmodels.AuthViewModel Auth) {
        this.mAuth = Auth;
    }
    public com.elravio.agent.viewmodels.AuthViewModel getAuth() {
        return mAuth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAuth((com.elravio.agent.viewmodels.AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuth(com.elravio.agent.viewmodels.AuthViewModel Auth, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, marks bit 0x1; a notification for any single
            // property id returns false and causes no rebind.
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
        // Copies and zeroes the flags under the lock, so a change that arrives during the pass
        // sets bits again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns this binding
        // type; attachToRoot works as it does for LayoutInflater.
        return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind for the tag check
        // and the construction.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_login, null, false), bindingComponent);
    }
    public static FragmentLoginBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag passes. For example, calling bind twice
        // on one view fails the second time with "view tag isn't correct on view:null", because
        // the constructor cleared the tag.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Auth
        flag 1 (0x2L): null
    flag mapping end*/
}
