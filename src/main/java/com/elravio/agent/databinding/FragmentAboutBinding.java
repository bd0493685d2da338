/*
 * Binds the about screen layout, exposing its app-version and link text views and holding a
 * BaseViewModel set through setMenuVM. setMenuVM only stores that reference: it registers no
 * observable slot and requests no rebind. executeBindings takes and clears the dirty flags and
 * touches no view, so the texts are whatever the layout or callers put there. The static inflate
 * and bind methods create an instance from the layout or from a view whose root tag matches.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elravio.agent.BR;
import com.elravio.agent.viewmodels.BaseViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class FragmentAboutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two view ids to slots 1 and 2, so mapBindings can place views that are found by
        // id rather than by bound data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elravio.agent.R.id.tv_app_version, 1);
        sViewsWithIds.put(com.elravio.agent.R.id.tv_link, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final CustomTextView tvAppVersion;
    public final CustomTextView tvLink;
    // variables
    private BaseViewModel mMenuVM;

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root LinearLayout, 1 and 2 the id-mapped text views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The id-mapped views keep their tags; only the root's tag is cleared above.
        this.tvAppVersion = (CustomTextView) bindings[1];
        this.tvLink = (CustomTextView) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings reports true until the first
        // executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false and leaves the binding unchanged.
            case BR.menuVM :
                setMenuVM((com.elravio.agent.viewmodels.BaseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMenuVM(BaseViewModel MenuVM) {
        // Stores the reference only; no slot is registered for it and no rebind is requested, so
        // the views do not change when it is set.
        this.mMenuVM = MenuVM;
    }
    public BaseViewModel getMenuVM() {
        return mMenuVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuVM((BaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the model bit only for BR._all; every other field id returns false.
     */
    private boolean onChangeMenuVM(BaseViewModel MenuVM, int fieldId) {
        switch (fieldId) {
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
        // Clearing the bits is the whole pass, after which hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAboutBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_about, null, false), bindingComponent);
    }
    public static FragmentAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not the one for this layout, or is null, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutBinding(bindingComponent, view);
    }
}
