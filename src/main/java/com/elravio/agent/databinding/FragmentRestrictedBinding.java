/*
 * Gives typed access to the six views of the restricted layout: an image, two text views and two
 * buttons under a root LinearLayout. The constructor resolves the slots through mapBindings and
 * casts them into fields. The layout has no variables, so the binding pass only clears its dirty
 * flags. Callers get an instance from the static inflate or bind methods.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elravio.agent.R;
import com.elravio.agent.views.customviews.CustomTextView;

public class FragmentRestrictedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 1 to 5 by view id. Slot 0 is the root LinearLayout, restrictedLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_restricted, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
        sViewsWithIds.put(R.id.btn_sign_up, 5);
    }

    public final Button btnLogin;
    public final Button btnSignUp;
    public final ImageView ivRestricted;
    public final LinearLayout restrictedLayout;
    public final CustomTextView tvSubtitle;
    public final CustomTextView tvTitle;
    /**
     * Starting at -1 keeps every bit set, so a rebind counts as pending until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    public FragmentRestrictedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The six slots, 0 through 5, are the five ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLogin = ((Button) bindings[4]);
        this.btnSignUp = ((Button) bindings[5]);
        this.ivRestricted = ((ImageView) bindings[1]);
        this.restrictedLayout = ((LinearLayout) bindings[0]);
        // Clears the layout marker tag on the root before setRootTag ties this binding to it.
        this.restrictedLayout.setTag(null);
        this.tvSubtitle = ((CustomTextView) bindings[3]);
        this.tvTitle = ((CustomTextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentRestrictedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRestrictedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRestrictedBinding>inflate(inflater, R.layout.fragment_restricted, root, attachToRoot, bindingComponent);
    }
    public static FragmentRestrictedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root is detached and gets no parent layout parameters. It
     * then goes through bind's tag check.
     */
    public static FragmentRestrictedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_restricted, null, false), bindingComponent);
    }
    public static FragmentRestrictedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRestrictedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker. The exception message names
        // the tag that was found.
        if (!"layout/fragment_restricted_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRestrictedBinding(bindingComponent, view);
    }
}
