/*
 * Binds the update-phone screen layout to typed view fields and can also be used to validate and
 * wrap an already inflated view. The constructor fills an array of views from the layout, copies
 * them into the public fields, then forces a first binding pass. The layout declares no binding
 * variables and no observed fields, so the dirty flags only record that a pass is pending. The
 * static inflate and bind overloads all end in the tag-checked bind, which builds a new instance.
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
import com.elravio.agent.views.customviews.hbb20.CountryCodePicker;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentUpdatePhoneBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the array that mapBindings returns; the static block fills it once
     * per class load.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button btnSave;

    public final CountryCodePicker ccpPhoneCodeNew;

    public final CountryCodePicker ccpPhoneCodeOld;

    public final EditText etNewPhone;

    public final EditText etOldPhone;

    public final LoadingLayout loadingscreen;

    public final TextInputLayout tilNewPhoneWrapper;

    /**
     * Bit 0x1 means a binding pass is pending; the constructor and invalidateAll set it and
     * executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.ccp_phone_code_old, 1);

        sViewsWithIds.put(R.id.et_old_phone, 2);

        sViewsWithIds.put(R.id.ccp_phone_code_new, 3);

        sViewsWithIds.put(R.id.til_new_phone_wrapper, 4);

        sViewsWithIds.put(R.id.et_new_phone, 5);

        sViewsWithIds.put(R.id.btn_save, 6);

    }

    public FragmentUpdatePhoneBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the count of observed fields, zero here.
        super(bindingComponent, root, 0);

        // -1 sets every bit so the binding reads as dirty until invalidateAll narrows it.
        mDirtyFlags = -1;

        // Walks the view tree into seven slots: slot 0 is the root and slots 1 to 6 follow the id
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.btnSave = (Button) bindings[6];

        this.ccpPhoneCodeNew = (CountryCodePicker) bindings[3];

        this.ccpPhoneCodeOld = (CountryCodePicker) bindings[1];

        this.etNewPhone = (EditText) bindings[5];

        this.etOldPhone = (EditText) bindings[2];

        this.loadingscreen = (LoadingLayout) bindings[0];

        // Clears the tag that mapBindings used to find the root, so setRootTag can attach this
        // binding instead.
        this.loadingscreen.setTag(null);

        this.tilNewPhoneWrapper = (TextInputLayout) bindings[4];

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit because the layout declares no variables.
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
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only taken and cleared because no values are bound. After a pass,
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentUpdatePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUpdatePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUpdatePhoneBinding>inflate(inflater, R.layout.fragment_update_phone, root, attachToRoot, bindingComponent);
    }
    public static FragmentUpdatePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUpdatePhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_update_phone, null, false), bindingComponent);
    }
    public static FragmentUpdatePhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUpdatePhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, such as a row from another layout,
        // before the constructor casts its slots.
        if (!"layout/fragment_update_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdatePhoneBinding(bindingComponent, view);
    }
}
