package com.elravio.agent.data.events;

import com.elravio.agent.models.PickupPending;

import java.util.List;

public class GetPickupPendingConfirmedSuccessEvent extends BaseEvent {
    public List<PickupPending> pickupPendingList;

    public boolean isNewList;

    /**
     * Carries one fetched page of pending pickups; isNewList tells receivers which list it belongs
     * to.
     */
    public GetPickupPendingConfirmedSuccessEvent(List<PickupPending> pickupPendingList, boolean isNewList) {
        this.pickupPendingList = pickupPendingList;
        this.isNewList = isNewList;
    }
}
