/*
 * Binds a UserViewModel to a customer list row and writes the user's name into ctvUserName.
 * setUser stores the model, listens for whole-object changes and raises flag 0x1, and
 * invalidateAll raises 0x2; either one schedules executeBindings. Only the name is bound:
 * ctvBoxData is found by id and left for callers to fill.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class CustomerListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ctv_box_data is placed in slot 2 by its id instead of by a binding tag, which is why its
        // tag is never cleared below.
        sViewsWithIds.put(R.id.ctv_box_data, 2);
    }
    private final android.widget.RelativeLayout rootLayout;
    public final com.elravio.agent.views.customviews.CustomTextView ctvBoxData;
    public final com.elravio.agent.views.customviews.CustomTextView ctvUserName;
    // variables
    private com.elravio.agent.viewmodels.UserViewModel mUser;
    /**
     * Bit 0x1 marks a new or changed user and bit 0x2 a full refresh; the constructor's
     * invalidateAll replaces the starting value.
     */
    private long mDirtyFlags = -1L;
    public CustomerListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 the root layout, 1 the name view, 2 the box-data view; the casts rely on
        // that order in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ctvBoxData = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        this.ctvUserName = (com.elravio.agent.views.customviews.CustomTextView) bindings[1];
        this.ctvUserName.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so the name view is cleared to null text until a user is set.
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
            // Stays true until executeBindings takes the flags and resets them to 0.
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
            // Other ids return false.
            case BR.user :
                setUser((com.elravio.agent.viewmodels.UserViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setUser(com.elravio.agent.viewmodels.UserViewModel User) {
        // Registers for change events on the new user and drops the listener on the previous one;
        // passing null only drops it.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the user variable changed, before the view refresh
        // is requested.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.UserViewModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the user, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.elravio.agent.viewmodels.UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.elravio.agent.viewmodels.UserViewModel User, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes (BR._all) mark the row dirty. A change reported for one
            // property does not refresh the name.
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
        // Reading and zeroing under the lock makes a setUser that arrives during the pass schedule
        // a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        // The user is read once, so the name comes from one consistent model even if setUser runs
        // concurrently.
        com.elravio.agent.viewmodels.UserViewModel user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no user the name stays null and the view shows empty text.
                if (user != null) {
                    // read User.name
                    userName = user.getName();
                }
        }
        // Example: after setUser(u) the flags are 0x1, 0x1 & 0x3 is nonzero, and u.getName() is
        // written; a full refresh (0x2) takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvUserName, userName);
        }
    }
    public static CustomerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CustomerListItemBinding>inflate(inflater, R.layout.customer_list_item, root, attachToRoot, bindingComponent);
    }
    public static CustomerListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the row with no parent and checks it through bind.
        return bind(inflater.inflate(R.layout.customer_list_item, null, false), bindingComponent);
    }
    public static CustomerListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this row's layout tag is rejected with a RuntimeException before any
        // binding is built.
        if (!"layout/customer_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerListItemBinding(bindingComponent, view);
    }
}
