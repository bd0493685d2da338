/*
 * Ties the inflated fragment_privacy_policy layout to two typed fields: a LoadingLayout root and a
 * WebView found by id. Each inflate and bind factory ends in the constructor, which fills the
 * fields from mapBindings and marks the binding dirty. The layout declares no variables, so
 * setVariable and onFieldChange reject everything and executeBindings has nothing to write to the
 * views. One dirty flag, guarded by this object's lock, is shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentPrivacyPolicyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array holds the WebView, and slot 0 is the root, which is why the
        // constructor asks mapBindings for 2 slots.
        sViewsWithIds.put(R.id.wv_termcondition, 1);
    }

    public final LoadingLayout loadingscreen;
    public final WebView wvTermcondition;

    /**
     * All bits are set, so the binding reads as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loadingscreen = (LoadingLayout) bindings[0];
        // Clears the root's layout tag once the views have been mapped.
        this.loadingscreen.setTag(null);
        this.wvTermcondition = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses, and requestRebind then schedules
            // executeBindings.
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
            // Reads and zeroes the flag in one locked step, so an invalidateAll arriving during
            // this call is either consumed here or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPrivacyPolicyBinding>inflate(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, bindingComponent);
    }
    public static FragmentPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPrivacyPolicyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root's tag check below
        // applies.
        return bind(inflater.inflate(R.layout.fragment_privacy_policy, null, false), bindingComponent);
    }
    public static FragmentPrivacyPolicyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPrivacyPolicyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of fragment_privacy_policy; any other tag, or
        // none, makes bind throw a RuntimeException that shows the tag it found.
        if (!"layout/fragment_privacy_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPrivacyPolicyBinding(bindingComponent, view);
    }
}
