/*
 * Binds the pickup screen, a LinearLayout root holding a TabLayout and a ViewPager, and exposes
 * the tabs and pager as public fields. Construction maps those views in one pass, stores the
 * binding on the root and schedules a rebind. executeBindings then just resets the dirty flag,
 * since no variables or observables exist.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elravio.agent.R;

public class FragmentPickupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.tabs goes to slot 1 and R.id.viewpager to slot 2, matching the casts below; changing
     * one without the other makes a cast throw ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    private final LinearLayout mboundView0;
    public final TabLayout tabs;
    public final ViewPager viewpager;

    private long mDirtyFlags = -1;

    public FragmentPickupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag right after the root is taken from slot 0.
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[1];
        this.viewpager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the framework instead of running it now.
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
        // No observables are tracked, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there is nothing to write to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentPickupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPickupBinding>inflate(inflater, R.layout.fragment_pickup, root, attachToRoot, bindingComponent);
    }
    public static FragmentPickupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag directly in bind.
        return bind(inflater.inflate(R.layout.fragment_pickup, null, false), bindingComponent);
    }
    public static FragmentPickupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this string; any other value, including null, throws a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_pickup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPickupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
