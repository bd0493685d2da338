/*
 * Connects the forgot-password card layout to an AuthViewModel variable. Every static inflate and
 * bind method ends in the constructor, which bind reaches only after the root view carries the
 * expected layout tag. The constructor copies the views found by mapBindings into fields, tags the
 * root, then calls invalidateAll to schedule a first rebind. Bits in mDirtyFlags record pending
 * work, 0x1 for the auth model and 0x2 for a full invalidation, and executeBindings clears them.
 * setAuth only stores the model: it neither registers it for observation nor sets a dirty bit, and
 * no view reads it during binding.
 */
package com.elravio.agent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class FragmentForgotPasswordBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root card
     * and the ids take slots 1 to 4, which is why the array has 5 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ctv_forgot_instruction, 1);
        sViewsWithIds.put(R.id.til_email_wrapper, 2);
        sViewsWithIds.put(R.id.et_email_user, 3);
        sViewsWithIds.put(R.id.btn_forgot_submit, 4);
    }
    // views
    public final android.widget.Button btnForgotSubmit;
    public final com.elravio.agent.views.customviews.CustomTextView ctvForgotInstruction;
    public final android.widget.EditText etEmailUser;
    private final android.support.v7.widget.CardView mboundView0;
    public final android.support.design.widget.TextInputLayout tilEmailWrapper;
    // variables
    private com.elravio.agent.viewmodels.AuthViewModel mAuth;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentForgotPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots; slot 0 is the one onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnForgotSubmit = (android.widget.Button) bindings[4];
        this.ctvForgotInstruction = (com.elravio.agent.views.customviews.CustomTextView) bindings[1];
        this.etEmailUser = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clearing the root's tag removes the layout marker checked in bind; setRootTag below then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tilEmailWrapper = (android.support.design.widget.TextInputLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-invalidation bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false so the caller knows it was ignored.
            case BR.auth :
                setAuth((com.elravio.agent.viewmodels.AuthViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAuth(@Nullable com.elravio.agent.viewmodels.AuthViewModel Auth) {
        this.mAuth = Auth;
    }
    public com.elravio.agent.viewmodels.AuthViewModel getAuth() {
        return mAuth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuth((com.elravio.agent.viewmodels.AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuth(com.elravio.agent.viewmodels.AuthViewModel Auth, int fieldId) {
        switch (fieldId) {
            // BR._all signals a change to the whole object; any other property id leaves the
            // flags untouched and returns false.
            case BR._all: {
                synchronized(this) {
                    // Bit 0x1 records that the auth model changed; returning true reports that the
                    // change was consumed.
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
        // Reading and zeroing the flags under the lock means a change that lands while binding
        // runs sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentForgotPasswordBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_forgot_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies to this path too.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_forgot_password, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag fails the equals check, because equals on null is false, and
        // the exception message shows the tag that was found.
        if (!"layout/fragment_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForgotPasswordBinding(bindingComponent, view);
    }
}
