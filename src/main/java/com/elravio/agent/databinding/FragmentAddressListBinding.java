/*
 * Wraps the inflated address-list screen so callers reach its add button, empty-state text, list
 * and loading-layout root through typed final fields. Every static inflate and bind method ends in
 * the constructor, which maps the view tree once, stores the binding on the root and marks it
 * dirty. The dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings under
 * the object's lock. No variables or observables are declared, so executeBindings updates no views
 * and only clears that flag.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elravio.agent.R;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentAddressListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; the root always
     * takes slot 0, so these slots start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.ctv_empty_address, 2);
        sViewsWithIds.put(R.id.btn_add_address, 3);
    }

    public final Button btnAddAddress;
    public final CustomTextView ctvEmptyAddress;
    public final RecyclerView list;
    public final LoadingLayout mainlayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three mapped ids; for example R.id.btn_add_address was
        // put at 3, so bindings[3] is the button cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnAddAddress = (Button) bindings[3];
        this.ctvEmptyAddress = (CustomTextView) bindings[2];
        this.list = (RecyclerView) bindings[1];
        this.mainlayout = (LoadingLayout) bindings[0];
        // Clears the layout marker tag on the root once mapBindings has read it.
        this.mainlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every id because the layout declares no variables, so generic callers
        // learn the value was not taken.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentAddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddressListBinding>inflate(inflater, R.layout.fragment_address_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_address_list, null, false), bindingComponent);
    }
    public static FragmentAddressListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant means a view with no tag also fails here, and the
        // exception message then shows "null".
        if (!"layout/fragment_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressListBinding(bindingComponent, view);
    }
}
