/*
 * Ties the inflated fragment_sp_box_content layout to a single public RecyclerView, which is the
 * layout's root. Each inflate and bind factory ends in the constructor, which takes that view from
 * mapBindings and marks the binding dirty. Nothing is bound from data: setVariable and
 * onFieldChange return false, and executeBindings only clears the dirty flag that invalidateAll
 * sets and hasPendingBindings reads under this object's lock.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentSpBoxContentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view besides the root is mapped by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView list;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSpBoxContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, for the root RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[0];
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag listed in the flag mapping at the end of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flag under one lock, so an invalidateAll racing with this call
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentSpBoxContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpBoxContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSpBoxContentBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_sp_box_content, root, attachToRoot, bindingComponent);
    }
    public static FragmentSpBoxContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpBoxContentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag is checked.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_sp_box_content, null, false), bindingComponent);
    }
    public static FragmentSpBoxContentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpBoxContentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind throws a RuntimeException showing the found tag unless the view is tagged as the
        // root of fragment_sp_box_content; a view with no tag fails too.
        if (!"layout/fragment_sp_box_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpBoxContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
