/*
 * Binds one SPChooseAgentItemViewModel to an agent row that shows name, address and phone number,
 * plus a radio button whose visibility comes from the model. setAgent stores the model, listens
 * for whole-object changes and raises flag 0x1, and invalidateAll raises 0x2; executeBindings then
 * copies the four values into the views. Data flows one way only: nothing here writes back to the
 * model, and this code never sets the radio button's checked state. mDirtyFlags is read and
 * cleared under the instance lock.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class CellListSpChooseAgentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // v_divider is found by its id and placed in slot 5; it is exposed to callers but receives
        // no model value.
        sViewsWithIds.put(R.id.v_divider, 5);
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvAgentName;
    private final android.widget.TextView tvAddress;
    private final android.widget.TextView tvPhoneNumber;
    public final android.widget.RadioButton rbAgent;
    public final android.view.View vDivider;
    // variables
    private com.elravio.agent.viewmodels.SPChooseAgentItemViewModel mAgent;
    /**
     * Bit 0x1 marks a changed agent and bit 0x2 a full refresh; executeBindings tests only mask
     * 0x3, so both bits cause the same update. invalidateAll replaces the starting value.
     */
    private long mDirtyFlags = -1L;

    public CellListSpChooseAgentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, local id 0, is reserved for the agent model.
        super(bindingComponent, root, 1);
        // Six slots: 0 the root, 1 the radio button, 2 to 4 the text views, 5 the divider; the
        // casts below depend on the layout matching this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgentName = (android.widget.TextView) bindings[2];
        this.tvAgentName.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.tvPhoneNumber = (android.widget.TextView) bindings[4];
        this.tvPhoneNumber.setTag(null);
        this.rbAgent = (android.widget.RadioButton) bindings[1];
        this.rbAgent.setTag(null);
        this.vDivider = (android.view.View) bindings[5];
        setRootTag(root);
        // The first invalidation draws the row even before an agent is set, leaving empty text and
        // a visible radio button.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a pass is still due; only executeBindings clears the flags.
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
            // Other ids return false, and a value of another type throws ClassCastException.
            case BR.agent :
                setAgent((com.elravio.agent.viewmodels.SPChooseAgentItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAgent(com.elravio.agent.viewmodels.SPChooseAgentItemViewModel Agent) {
        // Moves the listener to the new agent so its BR._all events reach onChangeAgent; null just
        // drops the old listener.
        updateRegistration(0, Agent);
        this.mAgent = Agent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the agent variable changed, apart from the view
        // refresh that follows.
        notifyPropertyChanged(BR.agent);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.SPChooseAgentItemViewModel getAgent() {
        return mAgent;
    }

    /**
     * Slot 0 is the only registered slot; other ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgent((com.elravio.agent.viewmodels.SPChooseAgentItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgent(com.elravio.agent.viewmodels.SPChooseAgentItemViewModel Agent, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the row dirty. Single-property
            // notifications are ignored.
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
        // Taking and zeroing the flags under the lock lets a setAgent that arrives mid-pass set
        // new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agentAgentName = null;
        // mAgent is read once so all four values come from the same model during this pass.
        com.elravio.agent.viewmodels.SPChooseAgentItemViewModel agent = mAgent;
        java.lang.String agentAddress = null;
        java.lang.String agentPhoneNumber = null;
        int agentCheckButtonVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null agent the three texts become null and the radio button visibility
                // stays 0, which is View.VISIBLE.
                if (agent != null) {
                    // read Agent.agentName
                    agentAgentName = agent.getAgentName();
                    // read Agent.address
                    agentAddress = agent.getAddress();
                    // read Agent.phoneNumber
                    agentPhoneNumber = agent.getPhoneNumber();
                    // read Agent.checkButtonVisibility
                    agentCheckButtonVisibility = agent.getCheckButtonVisibility();
                }
        }
        // Example: setAgent(a) leaves flags at 0x1, and 0x1 & 0x3 is 1, so all four views update;
        // right after construction the flags are 0x2 and the same block runs.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentName, agentAgentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, agentAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, agentPhoneNumber);
            // The model sets only the button's visibility, so showing or hiding the choice control
            // depends on getCheckButtonVisibility.
            this.rbAgent.setVisibility(agentCheckButtonVisibility);
        }
    }
    public static CellListSpChooseAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CellListSpChooseAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the agent row with an optional parent; the other overloads supply the default
        // binding component.
        return android.databinding.DataBindingUtil.<CellListSpChooseAgentBinding>inflate(inflater, R.layout.cell_list_sp_choose_agent, root, attachToRoot, bindingComponent);
    }
    public static CellListSpChooseAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CellListSpChooseAgentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind for the tag check.
        return bind(inflater.inflate(R.layout.cell_list_sp_choose_agent, null, false), bindingComponent);
    }
    public static CellListSpChooseAgentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellListSpChooseAgentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views not inflated from this row layout carry a different tag or none, and are rejected
        // with a RuntimeException.
        if (!"layout/cell_list_sp_choose_agent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CellListSpChooseAgentBinding(bindingComponent, view);
    }
}
