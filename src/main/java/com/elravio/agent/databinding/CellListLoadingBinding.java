/*
 * Finds only the root linear layout, which it needs to clear the layout tag, and schedules a
 * rebind from the constructor. With no variables and no observed fields, a pass only resets the
 * dirty flag. Instances come from the inflate factories or from bind, which checks the root tag
 * first.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elravio.agent.R;

/**
 * Binding for cell_list_loading, the loading footer of paged lists. It binds no variables.
 */
public class CellListLoadingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is looked up by id. Only the tagged root is bound.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    /**
     * Has all bits set from construction until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public CellListLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a single slot, the root linear layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after the lookup, before setRootTag records this binding on
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overrides the base method even though it has no annotation. It sets the only flag and
     * schedules a pass to clear it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work for as long as any flag bit remains set.
     */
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
        // Every id is refused, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a flag set afterwards starts a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CellListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CellListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CellListLoadingBinding>inflate(inflater, R.layout.cell_list_loading, root, attachToRoot, bindingComponent);
    }
    public static CellListLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CellListLoadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params reach the root, then goes through
        // the tag check.
        return bind(inflater.inflate(R.layout.cell_list_loading, null, false), bindingComponent);
    }
    public static CellListLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellListLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, including an untagged view.
        if (!"layout/cell_list_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CellListLoadingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
