/*
 * Ties the inflated fragment_register_three layout to typed fields: a private LinearLayout root
 * plus a LoadingLayout, WebView, CheckBox and Button found by id. Each inflate and bind factory
 * ends in the constructor, which casts the mapBindings slots into the fields and marks the binding
 * dirty. No variables are declared, so setVariable and onFieldChange return false and
 * executeBindings only clears the dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings share that flag under this object's lock.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elravio.agent.R;

import id.co.flipbox.sosoito.LoadingLayout;

public class FragmentRegisterThreeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created in its declaration so the static block below can fill it as the class loads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the bindings array, 1 to 4 in the order the constructor casts
        // them, with slot 0 left for the root.
        sViewsWithIds.put(R.id.loadingscreen, 1);
        sViewsWithIds.put(R.id.wv_termcondition, 2);
        sViewsWithIds.put(R.id.checkbox_agreement, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    public final Button btnNext;
    public final CheckBox checkboxAgreement;
    public final LoadingLayout loadingscreen;
    private final LinearLayout mboundView0;
    public final WebView wvTermcondition;
    /**
     * -1 sets every bit, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;

    public FragmentRegisterThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four views mapped by id above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNext = ((Button) bindings[4]);
        this.checkboxAgreement = ((CheckBox) bindings[3]);
        this.loadingscreen = ((LoadingLayout) bindings[1]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // The root is held only as the private mboundView0, and callers reach it through getRoot.
        this.mboundView0.setTag(null);
        this.wvTermcondition = ((WebView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flag to bit 0, the only one defined, and asks for a rebind.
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
        // There are no layout variables, so every id is refused.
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
            // Reading and clearing happen under the same lock as invalidateAll, so a flag set
            // between them is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentRegisterThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRegisterThreeBinding>inflate(inflater, R.layout.fragment_register_three, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterThreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent and then passing through bind applies the tag check.
        return bind(inflater.inflate(R.layout.fragment_register_three, null, false), bindingComponent);
    }
    public static FragmentRegisterThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as the root of fragment_register_three, or one with no tag, makes bind
        // throw with the tag it found.
        if (!"layout/fragment_register_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterThreeBinding(bindingComponent, view);
    }
}
