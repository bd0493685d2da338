/*
 * Binds the fragment_pickup_pending layout: a SwipeRefreshLayout root holding a loading screen, a
 * nested scroll area with two RecyclerViews and a label, and an empty-list layout. The views are
 * looked up once, in the constructor, through the static id table, and then exposed as public
 * final fields for the fragment to fill and show or hide. The layout has no variables, so
 * setVariable refuses every id and executeBindings only clears the dirty flag. Instances come from
 * the inflate overloads or from bind, and bind accepts only a root tagged for this layout.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elravio.agent.R;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentPickupPendingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings; slot 0 is left for the tagged
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The six ids take slots 1 to 6 in tree order, and each slot's number is the index read
        // back in the constructor.
        sViewsWithIds.put(R.id.loadingscreen, 1);
        sViewsWithIds.put(R.id.mainlayout, 2);
        sViewsWithIds.put(R.id.rv_pending_new, 3);
        sViewsWithIds.put(R.id.ctv_pending_label, 4);
        sViewsWithIds.put(R.id.rv_pending, 5);
        sViewsWithIds.put(R.id.empty_list_layout, 6);
    }

    public final CustomTextView ctvPendingLabel;
    public final LinearLayout emptyListLayout;
    public final LoadingLayout loadingscreen;
    public final NestedScrollView mainlayout;
    public final RecyclerView rvPending;
    public final RecyclerView rvPendingNew;
    public final SwipeRefreshLayout srlRefresh;

    /**
     * All bits set until invalidateAll narrows it to 0x1; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1;

    public FragmentPickupPendingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Seven slots, the root plus six id-mapped views; if an id is missing from the inflated
        // layout, its slot stays null and so does the matching field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ctvPendingLabel = (CustomTextView) bindings[4];
        this.emptyListLayout = (LinearLayout) bindings[6];
        this.loadingscreen = (LoadingLayout) bindings[1];
        this.mainlayout = (NestedScrollView) bindings[2];
        this.rvPending = (RecyclerView) bindings[5];
        this.rvPendingNew = (RecyclerView) bindings[3];
        // Slot 0 is the root SwipeRefreshLayout, the only view here that carried a binding tag, so
        // it alone is cleared below.
        this.srlRefresh = (SwipeRefreshLayout) bindings[0];
        this.srlRefresh.setTag(null);

        setRootTag(root);
        // Schedules a first executeBindings pass, which here only resets the flag to 0.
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
            // The flag is read and zeroed inside the lock, so a concurrent invalidateAll is either
            // seen now or left set for the next pass.
            mDirtyFlags = 0;
        }
    }
    public static FragmentPickupPendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupPendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPickupPendingBinding>inflate(inflater, R.layout.fragment_pickup_pending, root, attachToRoot, bindingComponent);
    }
    public static FragmentPickupPendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupPendingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached and then goes through bind, so a root whose tag does not
        // match throws instead of being bound.
        return bind(inflater.inflate(R.layout.fragment_pickup_pending, null, false), bindingComponent);
    }
    public static FragmentPickupPendingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupPendingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag passes; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/fragment_pickup_pending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPickupPendingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
