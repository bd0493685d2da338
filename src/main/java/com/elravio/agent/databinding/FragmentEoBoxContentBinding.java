/*
 * Gives typed access to a layout whose root view is a RecyclerView, exposed as the public list
 * field. Creation goes through the static inflate or bind methods into the constructor, which maps
 * the single root view, tags the root with this binding and schedules a rebind. The dirty flag set
 * there is cleared by executeBindings, which touches no views.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;

/**
 * Binding for fragment_eo_box_content. Its root is the content list; it binds no variables.
 */
public class FragmentEoBoxContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id that needs a field; only the root at slot 0 is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView list;

    private long mDirtyFlags = -1;

    public FragmentEoBoxContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 1 holds just the root, so bindings[0] is the list itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[0];
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Hands the pending work to the binding framework, which later calls executeBindings and
        // so clears the flag set above.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both the initial -1 and the 0x1 from invalidateAll
            // report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given 0, so a change
        // notification never asks for a rebind.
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
    public static FragmentEoBoxContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEoBoxContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEoBoxContentBinding>inflate(inflater, R.layout.fragment_eo_box_content, root, attachToRoot, bindingComponent);
    }
    public static FragmentEoBoxContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then checks the tag in bind, rather than going through
     * DataBindingUtil's lookup by layout id.
     */
    public static FragmentEoBoxContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_eo_box_content, null, false), bindingComponent);
    }
    public static FragmentEoBoxContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEoBoxContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_eo_box_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEoBoxContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
