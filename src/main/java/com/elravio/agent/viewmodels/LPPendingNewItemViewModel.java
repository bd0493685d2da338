/*
 * Adapts one PickupPending record for a bound list item, turning its fields into display text or
 * View visibility constants. The pickup and the action-screen flag arrive together through the
 * constructor or setPickupPending. Every getter except getActionScreenVisibility reads
 * pickupPending, so it must not be null.
 */
package com.elravio.agent.viewmodels;

import android.view.View;

import com.elravio.agent.models.PickupPending;
import com.elravio.agent.utils.constants.S;

public class LPPendingNewItemViewModel extends BaseViewModel {

    private PickupPending pickupPending;
    private boolean isLPPendingNewItem;

    public LPPendingNewItemViewModel(PickupPending pickupPending, boolean isLPPendingNewItem) {
        this.pickupPending = pickupPending;
        this.isLPPendingNewItem = isLPPendingNewItem;
    }

    /**
     * Swaps both values before calling the inherited notifyChange, so the getters never read one
     * pickup with a stale flag.
     */
    public void setPickupPending(PickupPending pickupPending, boolean isLPPendingNewItem) {
        this.pickupPending = pickupPending;
        this.isLPPendingNewItem = isLPPendingNewItem;
        notifyChange();
    }

    public int getNewLabelVisibility() {
        return pickupPending.is_new ? View.VISIBLE : View.GONE;
    }

    public int getActionScreenVisibility() {
        return isLPPendingNewItem ? View.VISIBLE : View.GONE;
    }

    public String getLabel() {
        return pickupPending.box_count + " Box";
    }

    public String getBoxDetail() {
        return "(" + pickupPending.box_detail + ")";
    }

    public String getBuyerName() {
        // Only this getter guards a nested object; a null buyer yields S.empty_strip.
        return pickupPending.buyer != null ? pickupPending.buyer.name : S.empty_strip;
    }

    public String getAddressName() {
        return pickupPending.address_name;
    }

    public String getAddressDetail() {
        return pickupPending.address_detail;
    }
}
