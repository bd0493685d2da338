/*
 * Exposes the views of the fragment_pickup_mitra layout as typed fields: the loading-layout root,
 * a swipe-refresh container, a RecyclerView and an empty-list layout. It has the same shape as the
 * pickup-list binding but its own layout id and tag. Every factory ends in the constructor, which
 * maps the views once, clears the root tag, attaches the binding to the root and schedules a
 * rebind. executeBindings then only resets the dirty flag.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentPickupMitraBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once when the class loads and shared by every instance; the numbers are slots in the
     * array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srl_refresh, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.empty_list_layout, 3);
    }

    public final LinearLayout emptyListLayout;
    public final RecyclerView list;
    public final LoadingLayout loadingscreen;
    public final SwipeRefreshLayout srlRefresh;

    /**
     * All bits are set at start, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FragmentPickupMitraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 comes from R.id.empty_list_layout in the id map; a view of another type there
        // would fail this cast.
        this.emptyListLayout = (LinearLayout) bindings[3];
        this.list = (RecyclerView) bindings[2];
        this.loadingscreen = (LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        this.srlRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Sets the flag and requests the rebind that clears it.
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
        // The lock pairs with the ones in invalidateAll and executeBindings, so the flag is read
        // consistently across threads.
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
        // Nothing observable is registered with the superclass (count 0), so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentPickupMitraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupMitraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil resolve the binding from the layout id and attach to the parent
        // when attachToRoot is true.
        return DataBindingUtil.<FragmentPickupMitraBinding>inflate(inflater, R.layout.fragment_pickup_mitra, root, attachToRoot, bindingComponent);
    }
    public static FragmentPickupMitraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupMitraBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_pickup_mitra, null, false), bindingComponent);
    }
    public static FragmentPickupMitraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupMitraBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this exact layout, including one with no tag.
        if (!"layout/fragment_pickup_mitra_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPickupMitraBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
