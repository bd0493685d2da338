/*
 * Binds the list screen, a LinearLayout holding a RecyclerView, to a UserListViewModel, and uses
 * it only to set the RecyclerView's visibility. setUsers registers the model in observable slot 0,
 * stores it, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * On either bit, executeBindings copies the model's listVisibility field into rvContent. Every
 * static inflate and bind method leads to the constructor, and bind first checks the root's layout
 * tag.
 */
package com.elravio.agent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;

public class FragmentListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: both views carry binding tags, so mapBindings places the root in slot 0
     * and the RecyclerView in slot 1 of a 2-entry array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvContent;
    // variables
    private com.elravio.agent.viewmodels.UserListViewModel mUsers;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets exactly 0x2, which the 0x3 mask in executeBindings also
                // catches.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Other ids return false.
            case BR.users :
                setUsers((com.elravio.agent.viewmodels.UserListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUsers(@Nullable com.elravio.agent.viewmodels.UserListViewModel Users) {
        // Moves the observed slot 0 to the new model so its whole-object notifications mark this
        // binding dirty; a later setUsers stops observing the earlier model.
        updateRegistration(0, Users);
        this.mUsers = Users;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about BR.users before the views are refreshed on the
        // requested rebind.
        notifyPropertyChanged(BR.users);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.UserListViewModel getUsers() {
        return mUsers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so other localFieldId values return false.
                return onChangeUsers((com.elravio.agent.viewmodels.UserListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUsers(com.elravio.agent.viewmodels.UserListViewModel Users, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the binding dirty, so the field read
            // below is refreshed only when the model signals with BR._all.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent change sets a bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to 0, which equals View.VISIBLE, so with no model set the RecyclerView is
        // shown.
        int usersListVisibility = 0;
        com.elravio.agent.viewmodels.UserListViewModel users = mUsers;

        if ((dirtyFlags & 0x3L) != 0) {
                if (users != null) {
                    // read users.listVisibility
                    usersListVisibility = users.listVisibility;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setting a model whose listVisibility is 8 leaves flags 0x1; 0x1 & 0x3 is 1,
            // so setVisibility(8) hides the list.
            this.rvContent.setVisibility(usersListVisibility);
        }
    }
    
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentListBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs bind so the tag check applies.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws, reporting the tag that was found.
        if (!"layout/fragment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListBinding(bindingComponent, view);
    }
}
