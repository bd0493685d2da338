package com.elravio.agent.data.events;

import com.elravio.agent.models.PickupPending;

import java.util.List;

public class GetPickupPendingSuccessEvent extends BaseEvent {
    public List<PickupPending> pickupPendingList;

    public boolean isNewList;

    /**
     * Carries fetched pending pickups; isNewList lets receivers route the list to the matching
     * view.
     */
    public GetPickupPendingSuccessEvent(List<PickupPending> pickupPendingList, boolean isNewList) {
        this.pickupPendingList = pickupPendingList;
        this.isNewList = isNewList;
    }
}
