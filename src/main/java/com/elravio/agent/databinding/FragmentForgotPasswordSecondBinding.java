/*
 * Binds the second forgot-password screen, a card holding a success message, an email text and a
 * done button. The three children are public typed fields, while the card root stays private. All
 * static entry points reach the constructor, which fills the fields from one pass of mapBindings
 * and schedules a rebind. Since setVariable and onFieldChange accept nothing, the only state is
 * the dirty flag, which executeBindings clears without writing to any view.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.CardView;
import android.widget.Button;

import com.elravio.agent.R;
import com.elravio.agent.views.customviews.CustomTextView;

public class FragmentForgotPasswordSecondBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are fixed here and must match the casts in the constructor; for example
     * R.id.ctv_forgot_email goes to 2, which is cast to CustomTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctv_forgot_success, 1);
        sViewsWithIds.put(R.id.ctv_forgot_email, 2);
        sViewsWithIds.put(R.id.btn_forgot_done, 3);
    }

    public final Button btnForgotDone;
    public final CustomTextView ctvForgotEmail;
    public final CustomTextView ctvForgotSuccess;
    /**
     * The root card from slot 0; it stays private because callers get it through getRoot of the
     * base class.
     */
    private final CardView mboundView0;
    private long mDirtyFlags = -1;

    public FragmentForgotPasswordSecondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnForgotDone = ((Button) bindings[3]);
        this.ctvForgotEmail = ((CustomTextView) bindings[2]);
        this.ctvForgotSuccess = ((CustomTextView) bindings[1]);
        this.mboundView0 = ((CardView) bindings[0]);
        // Removes the layout marker tag that bind checked, after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Collapses any earlier flag value to the single bit 0x1, which is enough to make
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flag happen inside one lock, so a concurrent invalidateAll is
        // either seen here or left pending afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentForgotPasswordSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForgotPasswordSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentForgotPasswordSecondBinding>inflate(inflater, R.layout.fragment_forgot_password_second, root, attachToRoot, bindingComponent);
    }
    public static FragmentForgotPasswordSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForgotPasswordSecondBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_forgot_password_second, null, false), bindingComponent);
    }
    public static FragmentForgotPasswordSecondBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForgotPasswordSecondBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails this check; a null tag
        // fails because equals is called on the constant string.
        if (!"layout/fragment_forgot_password_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForgotPasswordSecondBinding(bindingComponent, view);
    }
}
