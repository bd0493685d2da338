/*
 * Wraps the activity_manual_location view tree. The constructor finds the root loading layout, the
 * state and city spinners and the submit button once, and keeps them in final fields. The binding
 * declares no variables, so setVariable refuses every id and a rebind pass only clears the single
 * dirty flag that invalidateAll sets. Instances come from the inflate or bind factories, and bind
 * refuses any view not tagged for this layout.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

public class ActivityManualLocationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot number for each view found by id. The root takes slot 0 through its layout
     * tag and so is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sp_state, 1);
        sViewsWithIds.put(R.id.sp_city, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }

    public final Button btnSubmit;
    public final LoadingLayout loadingscreen;
    public final Spinner spCity;
    public final Spinner spState;

    /**
     * Has all bits set until invalidateAll narrows it to 0x1, the only flag this binding has.
     */
    private long mDirtyFlags = -1;

    public ActivityManualLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots: 0 is the root, 1 the state spinner, 2 the city spinner and 3 the submit
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[3];
        this.loadingscreen = (LoadingLayout) bindings[0];
        // Removes the layout tag from the root after the lookup. setRootTag then records this
        // binding on the root.
        this.loadingscreen.setTag(null);
        this.spCity = (Spinner) bindings[2];
        this.spState = (Spinner) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises the single flag. requestRebind then schedules the pass that clears it.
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
        // With no declared variables, every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }

    public static ActivityManualLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityManualLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityManualLocationBinding>inflate(inflater, R.layout.activity_manual_location, root, attachToRoot, bindingComponent);
    }
    public static ActivityManualLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityManualLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params are applied to the root
        // before the tag check.
        return bind(inflater.inflate(R.layout.activity_manual_location, null, false), bindingComponent);
    }
    public static ActivityManualLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityManualLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a view that has no
        // tag.
        if (!"layout/activity_manual_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManualLocationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
