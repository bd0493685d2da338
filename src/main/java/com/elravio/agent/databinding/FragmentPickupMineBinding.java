/*
 * Binds the fragment_pickup_mine layout, whose only mapped view is its root LoadingLayout, exposed
 * as loadingscreen, and which has no data variables. The static inflate and bind overloads all end
 * in the constructor: with a parent they go through DataBindingUtil, and without one they inflate
 * detached and let bind check the root's layout tag first. The constructor maps the view, tags the
 * root and marks the binding dirty, and executeBindings only clears that mark because nothing is
 * bound.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentPickupMineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final LoadingLayout loadingscreen;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentPickupMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // One slot and no id map, so only the tagged root is found and it lands in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.loadingscreen = (LoadingLayout) bindings[0];
        // Removes the mapping tag from the root, after which setRootTag attaches this binding to
        // it.
        this.loadingscreen.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is refused and the caller learns it was
        // not applied.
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
    public static FragmentPickupMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPickupMineBinding>inflate(inflater, R.layout.fragment_pickup_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentPickupMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy itself.
        return bind(inflater.inflate(R.layout.fragment_pickup_mine, null, false), bindingComponent);
    }
    public static FragmentPickupMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag or another layout's tag fails here, and the message shows the tag
        // actually found, for example null.
        if (!"layout/fragment_pickup_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPickupMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
