/*
 * Binds the pickup-time layout, a LinearLayout root with a radio button and a CustomTextView, and
 * exposes the two children as public fields. The constructor maps the three views in one pass,
 * keeps the root private, stores the binding on the root and schedules a rebind. Only the dirty
 * flag carries state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it without touching any view.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;

public class FragmentPickupTimeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the constructor's casts, for example slot 1 to
     * RadioButton; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb_pickuptime_now, 1);
        sViewsWithIds.put(R.id.ctv_time_now, 2);
    }
    // views
    public final com.elravio.agent.views.customviews.CustomTextView ctvTimeNow;
    /**
     * The root, kept private; callers reach it through getRoot.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbPickuptimeNow;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPickupTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ctvTimeNow = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag after mapping has read it.
        this.mboundView0.setTag(null);
        this.rbPickuptimeNow = (android.widget.RadioButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1; both count as
                // pending.
                mDirtyFlags = 0x1L;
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
        // Always false, because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock used by invalidateAll, so a concurrent
            // invalidation is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentPickupTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPickupTimeBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_pickup_time, root, attachToRoot, bindingComponent);
    }
    public static FragmentPickupTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupTimeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the root through bind for the tag check.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_pickup_time, null, false), bindingComponent);
    }
    public static FragmentPickupTimeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPickupTimeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly; a view from another layout or with a null tag throws.
        if (!"layout/fragment_pickup_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPickupTimeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
