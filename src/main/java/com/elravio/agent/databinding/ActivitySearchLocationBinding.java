/*
 * Wraps the activity_search_location view tree: a root linear layout that holds a recent-locations
 * section with its recycler view, and a location list view. The constructor resolves those views
 * once into fields and marks the binding dirty. There are no variables and no observed fields, so
 * a rebind pass only resets the flag. Instances come from the inflate or bind factories, and bind
 * checks the root view's layout tag first.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elravio.agent.R;

public class ActivitySearchLocationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot number for each child looked up by id. Slot 0 is reserved for the tagged
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_recent, 1);
        sViewsWithIds.put(R.id.rv_recent_location, 2);
        sViewsWithIds.put(R.id.lv_location, 3);
    }

    public final LinearLayout llRecent;
    public final ListView lvLocation;
    /**
     * The root linear layout. It is kept private because the binding only needs it to clear its
     * tag.
     */
    private final LinearLayout mboundView0;
    public final RecyclerView rvRecentLocation;

    /**
     * Has all bits set from construction, so hasPendingBindings is true until the first pass
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ActivitySearchLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots: 0 is the root, 1 the recent section, 2 its recycler view and 3 the list
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llRecent = (LinearLayout) bindings[1];
        this.lvLocation = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag on the root after the lookup. setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.rvRecentLocation = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag, 0x1. requestRebind then schedules a pass that clears it.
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
        // No variables exist here, so every id is refused with false.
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
            // Resetting the flag under the lock is all a pass does, and it leaves
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    public static ActivitySearchLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchLocationBinding>inflate(inflater, R.layout.activity_search_location, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, then verifies the
        // tag through bind.
        return bind(inflater.inflate(R.layout.activity_search_location, null, false), bindingComponent);
    }
    public static ActivitySearchLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including an untagged one, causes a
        // RuntimeException.
        if (!"layout/activity_search_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchLocationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
