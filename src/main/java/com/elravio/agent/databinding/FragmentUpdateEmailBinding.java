/*
 * Ties the inflated fragment_update_email layout to typed fields: a LoadingLayout root plus two
 * EditTexts, a TextInputLayout and a Button found by id. Each inflate and bind factory ends in the
 * constructor, which casts the mapBindings slots into the fields and marks the binding dirty. No
 * variables exist, so setVariable and onFieldChange return false. executeBindings only clears the
 * dirty flag it shares with invalidateAll and hasPendingBindings under this object's lock.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentUpdateEmailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 follow the ids below, and slot 0 is kept for the root, which is read back
        // as loadingscreen.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_email, 1);
        sViewsWithIds.put(R.id.til_new_email_wrapper, 2);
        sViewsWithIds.put(R.id.et_new_email, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    public final Button btnSave;
    public final EditText etNewEmail;
    public final EditText etOldEmail;
    public final LoadingLayout loadingscreen;
    public final TextInputLayout tilNewEmailWrapper;

    /**
     * Every bit is set, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1;

    public FragmentUpdateEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root and the four views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[4];
        this.etNewEmail = (EditText) bindings[3];
        this.etOldEmail = (EditText) bindings[1];
        this.loadingscreen = (LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        // Only the new email's wrapper is mapped, so this class has no TextInputLayout field for
        // the old email's EditText.
        this.tilNewEmailWrapper = (TextInputLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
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
        // There are no variables, so any id is refused.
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
            // Clearing under the same lock as invalidateAll keeps a flag set during this call from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentUpdateEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUpdateEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUpdateEmailBinding>inflate(inflater, R.layout.fragment_update_email, root, attachToRoot, bindingComponent);
    }
    public static FragmentUpdateEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUpdateEmailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_update_email, null, false), bindingComponent);
    }
    public static FragmentUpdateEmailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUpdateEmailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found unless the view is tagged as the root
        // of fragment_update_email; a view with no tag fails too.
        if (!"layout/fragment_update_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdateEmailBinding(bindingComponent, view);
    }
}
