/*
 * Holds typed references to the views of the fragment_sp_choose_agent layout, with no bound
 * variables or binding expressions. Every inflate and bind overload ends in the constructor, which
 * maps twelve slots into fields and calls invalidateAll. Nothing here writes to a view:
 * executeBindings only reads and clears mDirtyFlags, under the same lock that invalidateAll and
 * hasPendingBindings use.
 */
package com.elravio.agent.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentSpChooseAgentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 are found by view id; slot 0, the root RelativeLayout, is not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_agent_self, 1);
        sViewsWithIds.put(R.id.checkbox_agent_self, 2);
        sViewsWithIds.put(R.id.cv_persistent_search, 3);
        sViewsWithIds.put(R.id.et_search_agent, 4);
        sViewsWithIds.put(R.id.search_button, 5);
        sViewsWithIds.put(R.id.mainlayout, 6);
        sViewsWithIds.put(R.id.contentlayout, 7);
        sViewsWithIds.put(R.id.cv_agent_container, 8);
        sViewsWithIds.put(R.id.rv_agent_container, 9);
        sViewsWithIds.put(R.id.v_rg_divider, 10);
        sViewsWithIds.put(R.id.empty_list_layout, 11);
    }
    
    public static FragmentSpChooseAgentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is true.
     */
    public static FragmentSpChooseAgentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSpChooseAgentBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_sp_choose_agent, root, attachToRoot, bindingComponent);
    }
    public static FragmentSpChooseAgentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and runs the result through bind, so the tag check below applies.
     */
    public static FragmentSpChooseAgentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_sp_choose_agent, null, false), bindingComponent);
    }
    public static FragmentSpChooseAgentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any root whose tag is not exactly this string, null included, throws a RuntimeException
     * naming the tag found.
     */
    public static FragmentSpChooseAgentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sp_choose_agent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpChooseAgentBinding(bindingComponent, view);
    }
    /**
     * Only bit 0x1 is used, set by invalidateAll; the starting -1 is replaced by the constructor.
     */
    private long mDirtyFlags = -1L;
    public final CheckBox checkboxAgentSelf;
    public final NestedScrollView contentlayout;
    public final CardView cvAgentContainer;
    public final CardView cvAgentSelf;
    public final CardView cvPersistentSearch;
    public final LinearLayout emptyListLayout;
    public final EditText etSearchAgent;
    public final LoadingLayout mainlayout;
    private final RelativeLayout rlRoot;
    public final RecyclerView rvAgentContainer;
    public final ImageView searchButton;
    public final View vRgDivider;
    public FragmentSpChooseAgentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means this binding watches no observable objects.
        super(bindingComponent, root, 0);
        // 12 slots, indexes 0 to 11: the eleven mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.checkboxAgentSelf = (android.widget.CheckBox) bindings[2];
        this.contentlayout = (android.support.v4.widget.NestedScrollView) bindings[7];
        this.cvAgentContainer = (android.support.v7.widget.CardView) bindings[8];
        this.cvAgentSelf = (android.support.v7.widget.CardView) bindings[1];
        this.cvPersistentSearch = (android.support.v7.widget.CardView) bindings[3];
        this.emptyListLayout = (android.widget.LinearLayout) bindings[11];
        this.etSearchAgent = (android.widget.EditText) bindings[4];
        this.mainlayout = (id.co.flipbox.sosoito.LoadingLayout) bindings[6];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // Only the root has its tag cleared after mapping.
        this.rlRoot.setTag(null);
        this.rvAgentContainer = (android.support.v7.widget.RecyclerView) bindings[9];
        this.searchButton = (android.widget.ImageView) bindings[5];
        this.vRgDivider = (android.view.View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Once executeBindings clears it, hasPendingBindings reports false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no change notice leads to a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
