/*
 * Wraps the activity_main view tree. The constructor finds the root loading layout, the bottom bar
 * and the fragment container once, keeps them in final fields, and marks the binding dirty so that
 * a rebind pass is scheduled. Callers get an instance from the inflate or bind factories, and each
 * of those ends in DataBindingUtil or in the tag-checked bind. The only state the methods share is
 * the dirty flags, which are read and written under the instance lock; setVariable sends the main
 * variable to setMain, and a pass only clears the flags.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.MainActivityViewModel;

/**
 * Holds the views of activity_main and one variable, main, which no expression reads.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that is looked up to its slot in the array that mapBindings fills. Slot 0
     * is not listed because the root is found by its layout tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_navigation, 1);
        sViewsWithIds.put(R.id.fl_fragment_container, 2);
    }

    public final com.roughike.bottombar.BottomBar bottomNavigation;
    public final android.widget.FrameLayout flFragmentContainer;
    public final id.co.flipbox.sosoito.LoadingLayout loadingscreen;
    private MainActivityViewModel mMain;

    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists
     * until invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and fills 3 slots per sViewsWithIds: 0 is the tagged root, 1 is the
        // bottom bar and 2 is the fragment container.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomNavigation = (com.roughike.bottombar.BottomBar) bindings[1];
        this.flFragmentContainer = (android.widget.FrameLayout) bindings[2];
        this.loadingscreen = (id.co.flipbox.sosoito.LoadingLayout) bindings[0];
        // Clears the layout tag from the root once its slot is filled. setRootTag below then
        // records this binding on the root so it can be looked up from the view.
        this.loadingscreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, the all-bindings flag from the mapping below. Bit 0, which is kept
            // for main, is left clear here.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Returns true only for the main id. Any other id changes nothing and returns false,
            // so the caller can tell the value was not taken.
            case BR.main :
                setMain((MainActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMain(MainActivityViewModel Main) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mMain = Main;
    }
    public MainActivityViewModel getMain() {
        return mMain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing the flags happen in one locked step, so a flag set
            // after this point starts a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): main
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. DataBindingUtil inflates activity_main into root
        // and attaches it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not applied, and
        // then passes the view through the tag check.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view that carries this layout's root tag. A view from another layout, or
        // one with no tag, throws; for example, a null tag gives the message "view tag isn't
        // correct on view:null".
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
