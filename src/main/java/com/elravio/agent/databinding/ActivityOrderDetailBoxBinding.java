/*
 * Binds a scrolling order-detail layout to an OrderDetailBoxViewModel, filling eight text views
 * from the model's string getters. The constructor maps the inflated view tree into an indexed
 * array, keeps each view in a field, and marks everything dirty so the first pass fills every
 * text. setDetail stores the model, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, reads the model and writes the strings. The static
 * inflate and bind factories create instances, and bind rejects any view whose tag is not the
 * expected layout tag.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.OrderDetailBoxViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class ActivityOrderDetailBoxBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 9 to 14 for views looked up by id only; slots 0 to 8 are not
     * listed here and are the views whose tags are cleared in the constructor and whose text
     * executeBindings sets.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CustomTextView ctvAddressSender;
    public final CustomTextView ctvCitySender;
    public final CustomTextView ctvPackageType;
    public final CustomTextView ctvSenderName;
    public final CustomTextView ctvSenderPhone;
    public final CustomTextView ctvTotalPackages;
    public final CustomTextView ctvTotalPackagesTypes;
    public final CustomTextView customTextView;
    public final ImageView ivDetailType;
    public final ImageView ivOrder;
    public final ImageView ivSender;
    public final ImageView ivSenderCountryFlag;
    /**
     * Current model, possibly null; when it is null, executeBindings passes null for every text.
     */
    private OrderDetailBoxViewModel mDetail;
    /**
     * Bit value 1 means detail was replaced and bit value 2 means invalidate all; executeBindings
     * acts when either bit is set (mask 3), and every read and write is done under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final NestedScrollView mboundView0;
    private final CustomTextView mboundView8;
    public final RecyclerView rvOrderDetails;

    static {
        sViewsWithIds.put(R.id.iv_order, 9);
        sViewsWithIds.put(R.id.iv_detail_type, 10);
        sViewsWithIds.put(R.id.iv_sender, 11);
        sViewsWithIds.put(R.id.iv_sender_country_flag, 12);
        sViewsWithIds.put(R.id.customTextView, 13);
        sViewsWithIds.put(R.id.rv_order_details, 14);
    }

    public ActivityOrderDetailBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set until invalidateAll at the end of the constructor replaces the
        // value with 2.
        this.mDirtyFlags = -1;
        // 15 is the array size, covering slots 0 to 14, and 14 is the highest index in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ctvAddressSender = (CustomTextView) bindings[7];
        // Views carrying a binding have their tag cleared after lookup; the views found only by id
        // (slots 9 to 14) keep their tags.
        this.ctvAddressSender.setTag(null);
        this.ctvCitySender = (CustomTextView) bindings[6];
        this.ctvCitySender.setTag(null);
        this.ctvPackageType = (CustomTextView) bindings[1];
        this.ctvPackageType.setTag(null);
        this.ctvSenderName = (CustomTextView) bindings[4];
        this.ctvSenderName.setTag(null);
        this.ctvSenderPhone = (CustomTextView) bindings[5];
        this.ctvSenderPhone.setTag(null);
        this.ctvTotalPackages = (CustomTextView) bindings[2];
        this.ctvTotalPackages.setTag(null);
        this.ctvTotalPackagesTypes = (CustomTextView) bindings[3];
        this.ctvTotalPackagesTypes.setTag(null);
        this.customTextView = (CustomTextView) bindings[13];
        this.ivDetailType = (ImageView) bindings[10];
        this.ivOrder = (ImageView) bindings[9];
        this.ivSender = (ImageView) bindings[11];
        this.ivSenderCountryFlag = (ImageView) bindings[12];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvOrderDetails = (RecyclerView) bindings[14];
        setRootTag(root);
        // Schedules the first binding pass so the texts are filled even if setDetail is never
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending value of 1 becomes 2; both fall inside mask 3,
            // so no update is lost.
            this.mDirtyFlags = 2;
        }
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

    /**
     * Only BR.detail is accepted, the same id that setDetail announces. Any other id returns false
     * and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.detail:
                setDetail((OrderDetailBoxViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDetail(OrderDetailBoxViewModel Detail) {
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mDetail = Detail;
        synchronized (this) {
            // The model is not registered for change notifications, so changes inside the same
            // model reach the views only after another setDetail or invalidateAll call.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    public OrderDetailBoxViewModel getDetail() {
        return this.mDetail;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist in this binding, so no notification ever marks it dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setDetail that arrives
            // during the writes below sets the bit again and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String detailTotalPackagesTypes = null;
        String detailTotalPrice = null;
        String detailSenderAddress = null;
        String detailPackageType = null;
        String detailSenderCity = null;
        OrderDetailBoxViewModel detail = this.mDetail;
        String detailSenderPhone = null;
        String detailTotalPackages = null;
        String detailSenderName = null;
        // Example: after invalidateAll, dirtyFlags is 2, and 3 & 2 = 2 is nonzero, so with a
        // non-null detail all eight getters run; with a null detail every string stays null.
        if ((3 & dirtyFlags) != 0 && detail != null) {
            detailTotalPackagesTypes = detail.getTotalPackagesTypes();
            detailTotalPrice = detail.getTotalPrice();
            detailSenderAddress = detail.getSenderAddress();
            detailPackageType = detail.getPackageType();
            detailSenderCity = detail.getSenderCity();
            detailSenderPhone = detail.getSenderPhone();
            detailTotalPackages = detail.getTotalPackages();
            detailSenderName = detail.getSenderName();
        }
        // Runs even when detail is null, so replacing the model with null pushes null into all
        // eight views.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ctvAddressSender, detailSenderAddress);
            TextViewBindingAdapter.setText(this.ctvCitySender, detailSenderCity);
            TextViewBindingAdapter.setText(this.ctvPackageType, detailPackageType);
            TextViewBindingAdapter.setText(this.ctvSenderName, detailSenderName);
            TextViewBindingAdapter.setText(this.ctvSenderPhone, detailSenderPhone);
            TextViewBindingAdapter.setText(this.ctvTotalPackages, detailTotalPackages);
            TextViewBindingAdapter.setText(this.ctvTotalPackagesTypes, detailTotalPackagesTypes);
            // mboundView8 has no id field of its own and shows the total price.
            TextViewBindingAdapter.setText(this.mboundView8, detailTotalPrice);
        }
    }

    public static ActivityOrderDetailBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, attaching it to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivityOrderDetailBoxBinding>inflate(inflater, R.layout.activity_order_detail_box, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderDetailBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailBoxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_order_detail_box, null, false), bindingComponent);
    }

    public static ActivityOrderDetailBoxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailBoxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Uses the literal's equals, so a null tag fails the check too, and the RuntimeException
        // reports the tag that was actually found.
        if ("layout/activity_order_detail_box_0".equals(view.getTag())) {
            return new ActivityOrderDetailBoxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
