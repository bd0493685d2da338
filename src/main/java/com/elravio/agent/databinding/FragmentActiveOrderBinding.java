/*
 * Builds its five view fields in a single walk of the view tree: the root loading layout comes
 * from its tag, and a swipe-refresh layout, an order recycler view, an empty-state layout and a
 * create-order button come from their ids. The constructor then clears the root's layout tag,
 * records the binding on the root and schedules a rebind. With no observed fields, a pass only
 * resets the dirty flag. Instances come from the inflate factories or from bind, which first
 * checks that the view carries this layout's root tag.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

/**
 * Binding for fragment_active_order. It exposes five views and binds no variables.
 */
public class FragmentActiveOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot number for each of the four views found by id. Slot 0 is left for the tagged
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srl_refresh, 1);
        sViewsWithIds.put(R.id.rv_order, 2);
        sViewsWithIds.put(R.id.empty_active_order_layout, 3);
        sViewsWithIds.put(R.id.btn_create_order, 4);
    }

    public final Button btnCreateOrder;
    public final LinearLayout emptyActiveOrderLayout;
    public final LoadingLayout loadingscreen;
    public final RecyclerView rvOrder;
    public final SwipeRefreshLayout srlRefresh;

    /**
     * Has all bits set from construction, so hasPendingBindings is true until the first pass
     * clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentActiveOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 5 slots: 0 is the root loading layout, 1 the swipe-refresh layout, 2 the order
        // list, 3 the empty-state layout and 4 the create-order button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCreateOrder = (Button) bindings[4];
        this.emptyActiveOrderLayout = (LinearLayout) bindings[3];
        this.loadingscreen = (LoadingLayout) bindings[0];
        // Clears the layout tag on the root once its slot is filled. setRootTag then records this
        // binding on the root so it can be found from the view.
        this.loadingscreen.setTag(null);
        this.rvOrder = (RecyclerView) bindings[2];
        this.srlRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overrides the base method without an annotation. It sets the single flag, 0x1, and
     * requestRebind schedules the pass that clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any flag bit remains set.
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
        // Every id is refused with false, so the caller can tell that no value was taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a later invalidateAll starts a
            // new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentActiveOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentActiveOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates fragment_active_order into root with the given component, and attaches only
        // when attachToRoot is true.
        return DataBindingUtil.<FragmentActiveOrderBinding>inflate(inflater, R.layout.fragment_active_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentActiveOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentActiveOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root receives no parent layout params, then passes the
        // view to the tag check.
        return bind(inflater.inflate(R.layout.fragment_active_order, null, false), bindingComponent);
    }
    public static FragmentActiveOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentActiveOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root; for example, a null tag gives
        // "view tag isn't correct on view:null".
        if (!"layout/fragment_active_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActiveOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
