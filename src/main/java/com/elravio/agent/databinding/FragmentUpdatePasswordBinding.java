/*
 * Holds typed references to the password-change form in fragment_update_password: three input
 * wrappers with their edit texts, a save button, a card and the loading root. There are no bound
 * variables; every inflate and bind path ends in the constructor, which maps nine slots and calls
 * invalidateAll, and executeBindings only clears the dirty flag under the lock that
 * hasPendingBindings also takes.
 */
package com.elravio.agent.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentUpdatePasswordBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are found by view id; slot 0, the root LoadingLayout, is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_password, 1);
        sViewsWithIds.put(R.id.til_old_password_wrapper, 2);
        sViewsWithIds.put(R.id.et_old_password, 3);
        sViewsWithIds.put(R.id.til_new_password_wrapper, 4);
        sViewsWithIds.put(R.id.et_new_password, 5);
        sViewsWithIds.put(R.id.til_confirm_new_password_wrapper, 6);
        sViewsWithIds.put(R.id.et_confirm_new_password, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }
    
    public static FragmentUpdatePasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is true.
     */
    public static FragmentUpdatePasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentUpdatePasswordBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_update_password, root, attachToRoot, bindingComponent);
    }
    public static FragmentUpdatePasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating without a parent and calling bind means the tag check below still runs.
     */
    public static FragmentUpdatePasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_update_password, null, false), bindingComponent);
    }
    public static FragmentUpdatePasswordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A root tag other than this exact string, null included, throws a RuntimeException that names
     * the tag found.
     */
    public static FragmentUpdatePasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_update_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdatePasswordBinding(bindingComponent, view);
    }
    /**
     * Only bit 0x1 is used; the constructor's call to invalidateAll replaces the starting -1 with
     * it.
     */
    private long mDirtyFlags = -1L;
    public final Button btnSave;
    public final CardView cvPassword;
    public final EditText etConfirmNewPassword;
    public final EditText etNewPassword;
    public final EditText etOldPassword;
    public final LoadingLayout loadingscreen;
    public final TextInputLayout tilConfirmNewPasswordWrapper;
    public final TextInputLayout tilNewPasswordWrapper;
    public final TextInputLayout tilOldPasswordWrapper;
    public FragmentUpdatePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since no variable is declared.
        super(bindingComponent, root, 0);
        // 9 slots, indexes 0 to 8: eight mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSave = (android.widget.Button) bindings[8];
        this.cvPassword = (android.support.v7.widget.CardView) bindings[1];
        this.etConfirmNewPassword = (android.widget.EditText) bindings[7];
        this.etNewPassword = (android.widget.EditText) bindings[5];
        this.etOldPassword = (android.widget.EditText) bindings[3];
        this.loadingscreen = (id.co.flipbox.sosoito.LoadingLayout) bindings[0];
        // Only the root's tag is cleared after mapping.
        this.loadingscreen.setTag(null);
        this.tilConfirmNewPasswordWrapper = (android.support.design.widget.TextInputLayout) bindings[6];
        this.tilNewPasswordWrapper = (android.support.design.widget.TextInputLayout) bindings[4];
        this.tilOldPasswordWrapper = (android.support.design.widget.TextInputLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only clears the flag, so hasPendingBindings turns false after the first pass and no view is
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
