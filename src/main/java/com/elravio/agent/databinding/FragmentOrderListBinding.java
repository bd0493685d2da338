/*
 * Binds the order-list screen, a tab strip over a paging container, to typed fields and holds an
 * order-list view model. No view reads from the model. The static inflate and bind methods check
 * the root's layout tag and then construct the binding, which maps the views, clears the root tag,
 * and schedules a first pass. mDirtyFlags holds pending work. It is set by invalidateAll or by a
 * whole-object change notice routed through onFieldChange, and it is cleared in executeBindings,
 * which updates no view. setOrders stores the model without touching the flags.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class FragmentOrderListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The tab strip is at index 1 and the pager at index 2; index 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tl_tabs_container, 1);
        sViewsWithIds.put(R.id.vp_fragments_container, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.design.widget.TabLayout tlTabsContainer;
    public final android.support.v4.view.ViewPager vpFragmentsContainer;
    // variables
    private com.elravio.agent.viewmodels.OrderListViewModel mOrders;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot, local id 0, which onFieldChange routes to onChangeOrders.
        super(bindingComponent, root, 1);
        // Returns 3 entries: the root and the two views with ids. The casts expect the layout's
        // declared view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // After the root's layout tag is cleared, bind on the same view fails.
        this.mboundView0.setTag(null);
        this.tlTabsContainer = (android.support.design.widget.TabLayout) bindings[1];
        this.vpFragmentsContainer = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the starting all-ones value, means a pass is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.orders :
                setOrders((com.elravio.agent.viewmodels.OrderListViewModel) variable);
                break;
            default:
                // Any id other than BR.orders is refused with false.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrders(com.elravio.agent.viewmodels.OrderListViewModel Orders) {
        // Only the field is updated; no dirty bit is set and no rebind is requested here.
        this.mOrders = Orders;
    }
    public com.elravio.agent.viewmodels.OrderListViewModel getOrders() {
        return mOrders;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrders((com.elravio.agent.viewmodels.OrderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrders(com.elravio.agent.viewmodels.OrderListViewModel Orders, int fieldId) {
        switch (fieldId) {
            // BR._all is the catch-all id; any other id returns false and sets no flag.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock; nothing is bound from the copy, so a pass
        // only clears pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching to the parent
        // only when attachToRoot is true.
        return DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_order_list, null, false), bindingComponent);
    }
    public static FragmentOrderListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry this layout's marker tag, so a view that is already bound or
        // comes from another layout throws.
        if (!"layout/fragment_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Orders
        flag 1 (0x2L): null
    flag mapping end*/
}
