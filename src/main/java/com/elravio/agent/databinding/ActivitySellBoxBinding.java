/*
 * Holds typed references to the views of the sell-box layout: a scroll view with a loading layout,
 * header card, images, text views, a call button and a recycler list. No variables are bound.
 * setVariable rejects every id and executeBindings only clears the dirty flag, so callers fill
 * these views directly through the public fields. The inflate and bind factories create instances,
 * and bind requires the expected layout tag.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.elravio.agent.R;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class ActivitySellBoxBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 10; slot 0 is the root ScrollView, which is found without an entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCall;
    public final CustomTextView ctvNotes;
    public final CustomTextView ctvPhone;
    public final CustomTextView customTextView3;
    public final CardView header;
    public final ImageView ivBoxtypeExpand;
    public final ImageView ivHeader;
    public final ImageView ivPhone;
    public final LoadingLayout loadingscreen;
    /**
     * Only the value 1, set by invalidateAll, is ever used; it is cleared by executeBindings.
     */
    private long mDirtyFlags;
    private final ScrollView mboundView0;
    public final RecyclerView rvBoxType;

    public ActivitySellBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll replaces the value with 1 at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        // 11 slots, 0 to 10, matching the highest index in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCall = (Button) bindings[8];
        this.ctvNotes = (CustomTextView) bindings[5];
        this.ctvPhone = (CustomTextView) bindings[7];
        this.customTextView3 = (CustomTextView) bindings[4];
        this.header = (CardView) bindings[2];
        this.ivBoxtypeExpand = (ImageView) bindings[9];
        this.ivHeader = (ImageView) bindings[3];
        this.ivPhone = (ImageView) bindings[6];
        this.loadingscreen = (LoadingLayout) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Only the root has its tag cleared; every other view is found by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.rvBoxType = (RecyclerView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind pass this requests writes nothing and only clears the flag, so
        // hasPendingBindings returns false once it has run.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is discarded; clearing the flag is the only effect of a binding pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySellBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySellBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySellBoxBinding>inflate(inflater, R.layout.activity_sell_box, root, attachToRoot, bindingComponent);
    }

    public static ActivitySellBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySellBoxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sell_box, null, false), bindingComponent);
    }

    public static ActivitySellBoxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySellBoxBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and leads to the RuntimeException.
        if ("layout/activity_sell_box_0".equals(view.getTag())) {
            return new ActivitySellBoxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // This block comes after the sViewsWithIds field initializer in the file's text, so the
        // array already exists when these puts run.
        sViewsWithIds.put(R.id.loadingscreen, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.customTextView3, 4);
        sViewsWithIds.put(R.id.ctv_notes, 5);
        sViewsWithIds.put(R.id.iv_phone, 6);
        sViewsWithIds.put(R.id.ctv_phone, 7);
        sViewsWithIds.put(R.id.btn_call, 8);
        sViewsWithIds.put(R.id.iv_boxtype_expand, 9);
        sViewsWithIds.put(R.id.rv_box_type, 10);
    }
}
