/*
 * Connects the fragment_agent_map_slider_item layout to one AgentViewModel, copying its address,
 * name and distance into three text views. The static inflate and bind methods create or check the
 * view tree and then call the constructor, which maps views into fields and calls invalidateAll.
 * setAgent, or a whole-object change reported by the registered agent, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock and
 * pushes the getters' values into the views; every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.elravio.agent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class FragmentAgentMapSliderItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by id and valued by their slot in the
     * bindings array; slots 4 to 6 follow the root and the three bound text views at slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.iv_place, 5);
        sViewsWithIds.put(R.id.ctv_direction, 6);
    }
    // views
    public final com.elravio.agent.views.customviews.CustomTextView ctvAddress;
    public final com.elravio.agent.views.customviews.CustomTextView ctvAgentName;
    public final com.elravio.agent.views.customviews.CustomTextView ctvDirection;
    public final android.widget.ImageView ivPlace;
    private final android.widget.RelativeLayout rlRoot;
    private final com.elravio.agent.views.customviews.CustomTextView tvAgentDistance;
    public final android.view.View vDivider;
    // variables
    private com.elravio.agent.viewmodels.AgentViewModel mAgent;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentAgentMapSliderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed field slots; the agent uses local field id 0, which
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        // Walks the tree under root and returns 7 slots, one for each view index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ctvAddress = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        // Clears the tag that mapBindings used to find this view, so the tag is free again.
        this.ctvAddress.setTag(null);
        this.ctvAgentName = (com.elravio.agent.views.customviews.CustomTextView) bindings[1];
        this.ctvAgentName.setTag(null);
        this.ctvDirection = (com.elravio.agent.views.customviews.CustomTextView) bindings[6];
        this.ivPlace = (android.widget.ImageView) bindings[5];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvAgentDistance = (com.elravio.agent.views.customviews.CustomTextView) bindings[3];
        this.tvAgentDistance.setTag(null);
        this.vDivider = (android.view.View) bindings[4];
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the starting -1; 0x2 lies inside the 0x3 mask
                // that executeBindings tests, so the next pass rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: 0x1, 0x2 or the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false, so callers can tell the variable is not part of this
            // layout.
            case BR.agent :
                setAgent((com.elravio.agent.viewmodels.AgentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers the new agent under field id 0 before storing it, so whole-object changes it
     * reports reach onChangeAgent. The dirty bit is set under the lock before the rebind request,
     * so the scheduled pass sees it. Passing null blanks the three texts on the next pass.
     */
    public void setAgent(com.elravio.agent.viewmodels.AgentViewModel Agent) {
        updateRegistration(0, Agent);
        this.mAgent = Agent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.agent);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.AgentViewModel getAgent() {
        return mAgent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the only slot, the agent registered in setAgent; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAgent((com.elravio.agent.viewmodels.AgentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgent(com.elravio.agent.viewmodels.AgentViewModel Agent, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the agent dirty. Any other property id returns false and
            // schedules no rebind.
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
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String agentAddress = null;
        com.elravio.agent.viewmodels.AgentViewModel agent = mAgent;
        java.lang.String agentName = null;
        java.lang.String agentDistance = null;

        // True for a new agent (0x1) or a full invalidation (0x2); e.g. right after the
        // constructor the flags are 0x2, 0x2 & 0x3 = 0x2, so the texts are read and written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null agent the three strings stay null and the views are written with
                // null text.
                if (agent != null) {
                    // read agent.address
                    agentAddress = agent.getAddress();
                    // read agent.name
                    agentName = agent.getName();
                    // read agent.distance
                    agentDistance = agent.getDistance();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAddress, agentAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAgentName, agentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentDistance, agentDistance);
        }
    }
    @NonNull
    public static FragmentAgentMapSliderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAgentMapSliderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root if attachToRoot is true, and
        // returns the binding for its root view.
        return android.databinding.DataBindingUtil.<FragmentAgentMapSliderItemBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_agent_map_slider_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAgentMapSliderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAgentMapSliderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then checks the tag
        // and builds the binding through bind.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_agent_map_slider_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAgentMapSliderItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAgentMapSliderItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this exact layout tag; a view from any other layout throws here
        // instead of being mapped with wrong casts.
        if (!"layout/fragment_agent_map_slider_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAgentMapSliderItemBinding(bindingComponent, view);
    }

}
