/*
 * Binds the nearest-agent screen's layout, mapping its coordinator root and view pager into public
 * fields. It holds an AgentListViewModel through setAgents and getAgents, but setAgents only
 * stores the reference. It does not register the model, set a dirty bit or request a rebind.
 * executeBindings just clears the pending flags and writes to no view. The static inflate and bind
 * methods build the binding and reject views whose root tag is not this layout's.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.AgentListViewModel;

public class ActivityNearestAgentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pager is the only view with an id and no bound expression; the root takes slot 0.
        sViewsWithIds.put(R.id.vp_agent_slider, 1);
    }

    public final CoordinatorLayout activityNearestAgent;
    public final ViewPager vpAgentSlider;
    /**
     * Reached only through getAgents; nothing in this class reads it during a binding pass.
     */
    private AgentListViewModel mAgents;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityNearestAgentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field id 0, is reserved; onFieldChange maps that slot to
        // onChangeAgents.
        super(bindingComponent, root, 1);
        // Two views are mapped: slot 0 is the root and slot 1 the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.activityNearestAgent = (CoordinatorLayout) bindings[0];
        // The root's binding tag is cleared after mapping.
        this.activityNearestAgent.setTag(null);
        this.vpAgentSlider = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, so hasPendingBindings reports true until the
            // next pass clears it.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Other ids return false.
            case BR.agents:
                setAgents((AgentListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setAgents(AgentListViewModel Agents) {
        // Only the field is written here.
        this.mAgents = Agents;
    }

    public AgentListViewModel getAgents() {
        return mAgents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot checked; any other id returns false.
                return onChangeAgents((AgentListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAgents(AgentListViewModel Agents, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole observable changed. This is the only change that marks
            // the binding dirty.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass, so after it runs hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNearestAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNearestAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNearestAgentBinding>inflate(inflater, R.layout.activity_nearest_agent, root, attachToRoot, bindingComponent);
    }

    public static ActivityNearestAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNearestAgentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then routes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_nearest_agent, null, false), bindingComponent);
    }

    public static ActivityNearestAgentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNearestAgentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout tags its root with this string; a view from any other layout throws instead
        // of being bound.
        if (!"layout/activity_nearest_agent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNearestAgentBinding(bindingComponent, view);
    }
}
