/*
 * Wraps cell_list_load_more: a root frame layout that holds a relative layout with a progress bar.
 * The constructor finds the relative layout and the progress bar by id, keeps them in final
 * fields, clears the root's layout tag and schedules a rebind. With no variables and no observed
 * fields, a pass only resets the dirty flag. Instances come from the inflate factories or from
 * bind, which first checks the root tag.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elravio.agent.R;

public class CellListLoadMoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot numbers for the two views found by id. The root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_load_more, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    /**
     * The root frame layout. It is private because the binding only uses it to clear its tag.
     */
    private final FrameLayout mboundView0;
    public final ProgressBar progressBar;
    public final RelativeLayout rlLoadMore;

    /**
     * Has all bits set from construction, so the binding reports pending work until the first
     * pass.
     */
    private long mDirtyFlags = -1;

    public CellListLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 3 slots: 0 is the root, 1 the relative layout and 2 the progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout tag from the root after the lookup. setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.rlLoadMore = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag, 0x1, which the scheduled pass will clear.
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
        // With no declared variables, every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag under the lock is all a pass does.
            mDirtyFlags = 0;
        }
    }

    public static CellListLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CellListLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into root with the given component, and attaches only when attachToRoot is
        // true.
        return DataBindingUtil.<CellListLoadMoreBinding>inflate(inflater, R.layout.cell_list_load_more, root, attachToRoot, bindingComponent);
    }
    public static CellListLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CellListLoadMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.cell_list_load_more, null, false), bindingComponent);
    }
    public static CellListLoadMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellListLoadMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag does not match this layout's root tag.
        if (!"layout/cell_list_load_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CellListLoadMoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
