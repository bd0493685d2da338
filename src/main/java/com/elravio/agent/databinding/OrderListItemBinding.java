/*
 * Binds one order row: the constructor pulls the row's text and image views out of the inflated
 * layout, and setOrder registers an OrderViewModel and asks for a rebind. Pending work is tracked
 * in the mDirtyFlags bitmask under a lock on this object: bit 1 means the order variable or its
 * whole observable changed, and bit 2 means invalidateAll. executeBindings reads and clears that
 * mask, calls each getter of the view model once, and pushes text, visibility and the type icon
 * into the views. Every static inflate and bind method ends in the constructor, which forces a
 * first full bind.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.OrderViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class OrderListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider's id to slot 12 of the bindings array, so the constructor can reach that
     * view by id; it has no bound values, and its tag is not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CustomTextView ctvBoxDetail;
    public final CustomTextView ctvOrderDate;
    public final CustomTextView ctvOrderDestination;
    public final CustomTextView ctvOrderType;
    public final CustomTextView ctvStatus;
    public final CustomTextView ctvStatusTime;
    public final CustomTextView ctvTime;
    public final CustomTextView ctvTitle;
    public final ImageView ivNewStatus;
    public final ImageView ivOrder;
    public final ImageView ivOrderArrived;
    private OrderViewModel mOrder;
    /**
     * Bitmask of pending work: 1 for a new or changed order, 2 for a full invalidate, and
     * executeBindings acts when either bit of mask 3 is set. Starting at -1 sets every bit, and
     * the constructor then replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final View vContentDivider;

    static {
        sViewsWithIds.put(R.id.v_content_divider, 12);
    }

    public OrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observables this binding can watch; only the order, at local id
        // 0, uses it.
        super(bindingComponent, root, 1);
        // 13 slots cover the root at 0, the eleven bound views at 1 to 11 and the divider at 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ctvBoxDetail = (CustomTextView) bindings[4];
        // Each bound view's tag is cleared once the view is mapped, so the layout's binding marker
        // is not left on it.
        this.ctvBoxDetail.setTag(null);
        this.ctvOrderDate = (CustomTextView) bindings[1];
        this.ctvOrderDate.setTag(null);
        this.ctvOrderDestination = (CustomTextView) bindings[6];
        this.ctvOrderDestination.setTag(null);
        this.ctvOrderType = (CustomTextView) bindings[5];
        this.ctvOrderType.setTag(null);
        this.ctvStatus = (CustomTextView) bindings[8];
        this.ctvStatus.setTag(null);
        this.ctvStatusTime = (CustomTextView) bindings[10];
        this.ctvStatusTime.setTag(null);
        this.ctvTime = (CustomTextView) bindings[7];
        this.ctvTime.setTag(null);
        this.ctvTitle = (CustomTextView) bindings[3];
        this.ctvTitle.setTag(null);
        this.ivNewStatus = (ImageView) bindings[9];
        this.ivNewStatus.setTag(null);
        this.ivOrder = (ImageView) bindings[2];
        this.ivOrder.setTag(null);
        this.ivOrderArrived = (ImageView) bindings[11];
        this.ivOrderArrived.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vContentDivider = (View) bindings[12];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Forces the first executeBindings, so every view is set once even before setOrder is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; the value 2 still passes the mask-3 check, so the next
            // pass refreshes every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the initial -1 mask and for a new order that has not been bound yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.order == variableId) {
            setOrder((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(OrderViewModel Order) {
        // Registers the model under local id 0, which onFieldChange routes to onChangeOrder.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            // Bit 1 is set after the field is stored, so the next executeBindings reads the new
            // model.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.order);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls can land in one pass.
        super.requestRebind();
    }

    public OrderViewModel getOrder() {
        return this.mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrder((OrderViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrder(OrderViewModel Order, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the row dirty. Other field ids report no change and cause no
            // rebind.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String orderTimeString = null;
        int orderNewVisibility = 0;
        String orderBoxDetailString = null;
        String orderDestinationString = null;
        boolean orderIsShipment = false;
        String orderTitleString = null;
        int orderArrivedVisibility = 0;
        String orderLastStatusTimeString = null;
        String orderDateString = null;
        OrderViewModel order = this.mOrder;
        int orderDateVisibility = 0;
        String orderLastStatusString = null;
        Drawable drawable = null;
        String orderTypeString = null;
        // Example: after invalidateAll the mask is 2 and 3 & 2 is 2; after setOrder it holds 1.
        // Either case reads the model, and with mask 0 nothing is touched.
        if ((3 & dirtyFlags) != 0) {
            // With a null order every string stays null, every visibility stays 0 (View.VISIBLE),
            // and orderIsShipment stays false.
            if (order != null) {
                orderTimeString = order.getTime();
                orderNewVisibility = order.getNewVisibility();
                orderBoxDetailString = order.getBoxDetail();
                orderDestinationString = order.getDestination();
                orderIsShipment = order.isShipment();
                orderTitleString = order.getTitle();
                orderArrivedVisibility = order.getArrivedVisibility();
                orderLastStatusTimeString = order.getLastStatusTime();
                orderDateString = order.getDate();
                orderDateVisibility = order.getDateVisibility();
                orderLastStatusString = order.getLastStatus();
                orderTypeString = order.getType();
            }
            if ((3 & dirtyFlags) != 0) {
                if (orderIsShipment) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Shipments get the boxes icon; any other order, including a null one, gets the
            // package icon.
            if (orderIsShipment) {
                drawable = getDrawableFromResource(this.ivOrder, R.drawable.icon_sell_boxes);
            } else {
                drawable = getDrawableFromResource(this.ivOrder, R.drawable.icon_send_package);
            }
        }
        // There is no per-field check: any pass that hits mask 3 rewrites every text, visibility
        // and the icon of the row.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ctvBoxDetail, orderBoxDetailString);
            TextViewBindingAdapter.setText(this.ctvOrderDate, orderDateString);
            this.ctvOrderDate.setVisibility(orderDateVisibility);
            TextViewBindingAdapter.setText(this.ctvOrderDestination, orderDestinationString);
            TextViewBindingAdapter.setText(this.ctvOrderType, orderTypeString);
            TextViewBindingAdapter.setText(this.ctvStatus, orderLastStatusString);
            TextViewBindingAdapter.setText(this.ctvStatusTime, orderLastStatusTimeString);
            TextViewBindingAdapter.setText(this.ctvTime, orderTimeString);
            TextViewBindingAdapter.setText(this.ctvTitle, orderTitleString);
            this.ivNewStatus.setVisibility(orderNewVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivOrder, drawable);
            this.ivOrderArrived.setVisibility(orderArrivedVisibility);
        }
    }

    public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_list_item, optionally into root, and builds the binding
        // from the tagged views.
        return DataBindingUtil.<OrderListItemBinding>inflate(inflater, R.layout.order_list_item, root, attachToRoot, bindingComponent);
    }

    public static OrderListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached view; the caller must attach it.
        return bind(inflater.inflate(R.layout.order_list_item, null, false), bindingComponent);
    }

    public static OrderListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of order_list_item carries this tag. Any other view, including one with no
        // tag, throws with the tag it found.
        if ("layout/order_list_item_0".equals(view.getTag())) {
            return new OrderListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
