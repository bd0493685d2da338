/*
 * Binds one list row, a LinearLayout with two text views, to a UserViewModel and shows the user's
 * id and name. setUser registers the model in observable slot 0, stores it, sets dirty bit 0x1 and
 * requests a rebind. A BR._all change from the model sets the same bit through onFieldChange.
 * executeBindings writes the id to the first text view and the name to the second whenever bit 0x1
 * or the invalidate-all bit 0x2 is pending. Every static inflate and bind method reaches the
 * constructor, and bind first checks the root's layout tag.
 */
package com.elravio.agent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;

public class FragmentListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three views carry binding tags, so no id map is used and mapBindings fills slots 0 to 2
     * of a 3-entry array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.elravio.agent.views.customviews.CustomTextView mboundView1;
    private final com.elravio.agent.views.customviews.CustomTextView mboundView2;
    // variables
    private com.elravio.agent.viewmodels.UserViewModel mUser;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.elravio.agent.views.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2, which the 0x3 mask in executeBindings catches, forces both
                // texts to be rewritten.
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
            case BR.user :
                setUser((com.elravio.agent.viewmodels.UserViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(@Nullable com.elravio.agent.viewmodels.UserViewModel User) {
        // Replaces the model observed in slot 0, so after a second setUser only the newer model's
        // notifications reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about BR.user, then schedules the rebind.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.UserViewModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, so other localFieldId values return false.
                return onChangeUser((com.elravio.agent.viewmodels.UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.elravio.agent.viewmodels.UserViewModel User, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, dirties the row; single-property
            // notifications return false.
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
            // Snapshot and clear under the lock, so a change during binding leaves a bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        java.lang.String userId = null;
        com.elravio.agent.viewmodels.UserViewModel user = mUser;

        // Example: calling setUser before the first rebind turns the constructor's 0x2 into 0x2 |
        // 0x1 = 0x3; 0x3 & 0x3 is nonzero, so both texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no model both strings stay null and the text views get null text.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.id
                    userId = user.getId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The id goes to the view at slot 1 and the name to the view at slot 2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
    }
    
    @NonNull
    public static FragmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentListItemBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so the tag check still applies.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout marker; a null or different tag throws with the tag that
        // was found.
        if (!"layout/fragment_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListItemBinding(bindingComponent, view);
    }
}
