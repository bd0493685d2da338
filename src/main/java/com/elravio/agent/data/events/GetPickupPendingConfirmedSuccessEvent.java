package com.elravio.agent.data.events;

import com.elravio.agent.models.PickupPending;

import java.util.List;

public class GetPickupPendingConfirmedSuccessEvent extends BaseEvent {
    public List<PickupPending> pickupPendingList;

    public boolean isNextPage;

    /**
     * Carries one fetched page of pending pickups; isNextPage marks a next (appended) page rather
     * than the first page.
     */
    public GetPickupPendingConfirmedSuccessEvent(List<PickupPending> pickupPendingList, boolean isNextPage) {
        this.pickupPendingList = pickupPendingList;
        this.isNextPage = isNextPage;
    }
}
