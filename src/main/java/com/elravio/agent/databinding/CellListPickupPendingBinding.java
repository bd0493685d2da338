/*
 * Puts one pending pickup order view model onto a list card. Five text views get the label, box
 * detail, buyer name, address name and address detail, and two visibility values show or hide the
 * new-label text and the action row. Instances come from the inflate and bind overloads, which all
 * end in the constructor; it finds the views and marks the card dirty. setOrder, and whole-object
 * notices from the order, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * clears the bits and writes every value at once. The accept and reject buttons are exposed only
 * as references, and nothing is bound to them.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.LPPendingNewItemViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class CellListPickupPendingBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two buttons are listed, at slots 8 and 9, since they have ids but no data. Slots 0
     * to 7 are the card and the views the order fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elravio.agent.R.id.btn_accept, 8);
        sViewsWithIds.put(com.elravio.agent.R.id.btn_reject, 9);
    }
    // views
    public final Button btnAccept;
    public final Button btnReject;
    public final CustomTextView ctvBoxDetail;
    public final CustomTextView ctvBoxLabel;
    public final CustomTextView ctvConsigneeAddress;
    public final CustomTextView ctvConsigneeFullAddress;
    public final CustomTextView ctvConsigneeName;
    public final CustomTextView ctvNewLabel;
    public final CardView cvItem;
    /**
     * The action row, kept private and reached through slot 7. Its visibility comes from the
     * order's action screen visibility.
     */
    private final LinearLayout mboundView7;
    // variables
    private LPPendingNewItemViewModel mOrder;

    public CellListPickupPendingBinding(DataBindingComponent bindingComponent, View root) {
        // One observed object, the order, under local field id 0. This matches updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 1);
        // 10 slots, indices 0 to 9. This is one fewer than in the other item bindings because slot
        // 9 is the highest here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAccept = (Button) bindings[8];
        this.btnReject = (Button) bindings[9];
        this.ctvBoxDetail = (CustomTextView) bindings[2];
        this.ctvBoxDetail.setTag(null);
        this.ctvBoxLabel = (CustomTextView) bindings[1];
        this.ctvBoxLabel.setTag(null);
        this.ctvConsigneeAddress = (CustomTextView) bindings[5];
        this.ctvConsigneeAddress.setTag(null);
        this.ctvConsigneeFullAddress = (CustomTextView) bindings[6];
        this.ctvConsigneeFullAddress.setTag(null);
        this.ctvConsigneeName = (CustomTextView) bindings[3];
        this.ctvConsigneeName.setTag(null);
        this.ctvNewLabel = (CustomTextView) bindings[4];
        this.ctvNewLabel.setTag(null);
        this.cvItem = (CardView) bindings[0];
        // The card is the root, in slot 0. Clearing its marker tag leaves the tag free for other
        // uses.
        this.cvItem.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The first pass runs with no order, so all five texts become null and both visibilities
        // become 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means refresh everything, and it is handled the same as a new order, so
                // the plain assignment drops nothing that matters.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id returns false.
            if (BR.order == variableId) {
                setOrder((LPPendingNewItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOrder(LPPendingNewItemViewModel Order) {
        // Moves the slot-0 observer from the old order to the new one. A null order only
        // unregisters the old one.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the variable change to listeners of this binding. The view update itself waits
        // for requestRebind.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public LPPendingNewItemViewModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The only slot is 0, the order. Any other id returns false and no rebind follows.
            case 0 :
                return onChangeOrder((LPPendingNewItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(LPPendingNewItemViewModel Order, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the row dirty. A notification for a single property id returns
            // false and changes nothing on screen.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed atomically, so a setOrder during the view writes
            // below sets new bits and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String orderLabel = null;
        java.lang.String orderBoxDetail = null;
        // Both visibilities default to 0, which is View.VISIBLE, so with no order the new label
        // and the action row stay shown.
        int ctvNewLabelVisibility = 0;
        int mboundView7Visibility = 0;
        java.lang.String orderAddressDetail = null;
        java.lang.String orderAddressName = null;
        java.lang.String orderBuyerName = null;
        com.elravio.agent.viewmodels.LPPendingNewItemViewModel order = mOrder;

        // 0x3 matches either flag. For example, setOrder gives 0x1, and 0x1 & 0x3 is 1, so all
        // seven values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.label
                    orderLabel = order.getLabel();
                    // read order.boxDetail
                    orderBoxDetail = order.getBoxDetail();
                    // read order.newLabelVisibility
                    ctvNewLabelVisibility = order.getNewLabelVisibility();
                    // read order.actionScreenVisibility
                    mboundView7Visibility = order.getActionScreenVisibility();
                    // read order.addressDetail
                    orderAddressDetail = order.getAddressDetail();
                    // read order.addressName
                    orderAddressName = order.getAddressName();
                    // read order.buyerName
                    orderBuyerName = order.getBuyerName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ctvBoxDetail, orderBoxDetail);
            TextViewBindingAdapter.setText(this.ctvBoxLabel, orderLabel);
            // The address name goes to ctvConsigneeAddress and the address detail goes to
            // ctvConsigneeFullAddress. The view names do not line up one to one with the getter
            // names.
            TextViewBindingAdapter.setText(this.ctvConsigneeAddress, orderAddressName);
            TextViewBindingAdapter.setText(this.ctvConsigneeFullAddress, orderAddressDetail);
            TextViewBindingAdapter.setText(this.ctvConsigneeName, orderBuyerName);
            this.ctvNewLabel.setVisibility(ctvNewLabelVisibility);
            // The action row's visibility comes from getActionScreenVisibility, independent of the
            // new-label visibility above.
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
    }

    /**
     * Inflates through DataBindingUtil, so the card can be attached to root when attachToRoot is
     * true.
     */
    public static CellListPickupPendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CellListPickupPendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CellListPickupPendingBinding>inflate(inflater, R.layout.cell_list_pickup_pending, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and hands the view to bind, which checks its tag.
     */
    public static CellListPickupPendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CellListPickupPendingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cell_list_pickup_pending, null, false), bindingComponent);
    }

    public static CellListPickupPendingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellListPickupPendingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException before any field is
        // cast.
        if (!"layout/cell_list_pickup_pending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CellListPickupPendingBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
