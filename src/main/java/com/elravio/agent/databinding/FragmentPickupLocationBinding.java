/*
 * Binds the pickup-location layout to typed fields for its search box, address list, and related
 * views. It has no variables and observes no model. The static inflate and bind methods check the
 * root's layout tag and then construct the binding. The constructor maps the ten views, clears the
 * root's tag, and schedules a pass that only clears the single invalidate bit. setVariable and
 * onFieldChange reject every id, so the views' contents are left to the code that holds these
 * fields.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;

public class FragmentPickupLocationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 1 through 9 for the views with ids; index 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_persistent_search, 1);
        sViewsWithIds.put(R.id.et_search_place, 2);
        sViewsWithIds.put(R.id.search_button, 3);
        sViewsWithIds.put(R.id.mainlayout, 4);
        sViewsWithIds.put(R.id.contentlayout, 5);
        sViewsWithIds.put(R.id.cv_alamat_container, 6);
        sViewsWithIds.put(R.id.rv_alamat_container, 7);
        sViewsWithIds.put(R.id.v_rg_divider, 8);
        sViewsWithIds.put(R.id.cv_add_packet, 9);
    }
    // views
    public final android.support.v4.widget.NestedScrollView contentlayout;
    public final com.elravio.agent.views.customviews.CustomTextView cvAddPacket;
    public final android.support.v7.widget.CardView cvAlamatContainer;
    public final android.support.v7.widget.CardView cvPersistentSearch;
    public final android.widget.EditText etSearchPlace;
    public final id.co.flipbox.sosoito.LoadingLayout mainlayout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvAlamatContainer;
    public final android.widget.ImageView searchButton;
    public final android.view.View vRgDivider;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPickupLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, so no model change notice reaches onFieldChange.
        super(bindingComponent, root, 0);
        // Returns 10 entries, indexes 0 to 9. Each cast relies on the layout's view type at that
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentlayout = (android.support.v4.widget.NestedScrollView) bindings[5];
        this.cvAddPacket = (com.elravio.agent.views.customviews.CustomTextView) bindings[9];
        this.cvAlamatContainer = (android.support.v7.widget.CardView) bindings[6];
        this.cvPersistentSearch = (android.support.v7.widget.CardView) bindings[1];
        this.etSearchPlace = (android.widget.EditText) bindings[2];
        this.mainlayout = (id.co.flipbox.sosoito.LoadingLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's marker tag makes any later bind on this view throw.
        this.mboundView0.setTag(null);
        this.rvAlamatContainer = (android.support.v7.widget.RecyclerView) bindings[7];
        this.searchButton = (android.widget.ImageView) bindings[3];
        this.vRgDivider = (android.view.View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag, the invalidate bit in the mapping at
                // the end.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no layout variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any notice reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only swaps the flags to zero under the lock; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentPickupLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns this binding
        // type.
        return DataBindingUtil.<FragmentPickupLocationBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_pickup_location, root, attachToRoot, bindingComponent);
    }
    public static FragmentPickupLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupLocationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then validates the tag through bind.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_pickup_location, null, false), bindingComponent);
    }
    public static FragmentPickupLocationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupLocationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null on an already bound root, throws
        // RuntimeException with the tag it found.
        if (!"layout/fragment_pickup_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPickupLocationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
