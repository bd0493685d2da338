/*
 * Binds one order-detail list row to a price-list view model and shows its content and price in
 * two text views. setDetail stores the model, registers it as observed field 0 and marks bit 0x1
 * dirty. invalidateAll uses bit 0x2, and executeBindings reacts to either bit. The inflate
 * overloads all reach the tag-checked bind, which builds the binding from the root view.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.OrderDetailPriceListViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class OrderDetailListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;

    private final CustomTextView mboundView1;

    private final CustomTextView mboundView2;

    private OrderDetailPriceListViewModel mDetail;

    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Null because no view is found by id. The root and both text views are all located
        // through their binding tags.
        sViewsWithIds = null;

    }

    public OrderDetailListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Declares a single observed field, the detail model in slot 0.
        super(bindingComponent, root, 1);

        // Every bit set until the constructor's invalidateAll narrows the flags to 0x2.
        mDirtyFlags = -1;

        // Three slots: 0 is the root layout, and 1 and 2 are the content and price views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView1 = (CustomTextView) bindings[1];

        this.mboundView1.setTag(null);

        this.mboundView2 = (CustomTextView) bindings[2];

        this.mboundView2.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a full invalidation, kept apart from the detail bit 0x1.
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
        switch (variableId) {
            // Only BR.detail is handled; any other id returns false.
            case BR.detail:
                setDetail((com.elravio.agent.viewmodels.OrderDetailPriceListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setDetail(OrderDetailPriceListViewModel Detail) {
        // Re-targets the change listener to the new model before it is stored, and unregisters it
        // when the model is null.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    public OrderDetailPriceListViewModel getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((OrderDetailPriceListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(OrderDetailPriceListViewModel Detail, int fieldId) {
        switch (fieldId) {
            // BR._all covers any change to the detail. Other field ids are ignored and cause no
            // rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailPrice = null;
        OrderDetailPriceListViewModel detail = mDetail;
        java.lang.String detailContent = null;

        // Mask 0x3 covers both the detail bit and the invalidation bit. A fresh binding holds 0x2,
        // and 0x2 & 0x3 = 0x2, so the first pass reads the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no detail set, both strings stay null and are still passed to the two text
                // views.
                if (detail != null) {
                    // read detail.price
                    detailPrice = detail.getPrice();
                    // read detail.content
                    detailContent = detail.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content goes to slot 1 and price to slot 2, matching the order the constructor
            // assigned them.
            TextViewBindingAdapter.setText(this.mboundView1, detailContent);
            TextViewBindingAdapter.setText(this.mboundView2, detailPrice);
        }
    }
    public static OrderDetailListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderDetailListItemBinding>inflate(inflater, R.layout.order_detail_list_item, root, attachToRoot, bindingComponent);
    }
    public static OrderDetailListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_detail_list_item, null, false), bindingComponent);
    }
    public static OrderDetailListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout, whose slots would not hold these view
        // types.
        if (!"layout/order_detail_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailListItemBinding(bindingComponent, view);
    }
}
