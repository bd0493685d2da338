package com.elravio.agent.data.events;

import com.elravio.agent.models.PickupPending;

import java.util.List;

public class GetPickupPendingSuccessEvent extends BaseEvent {
    public List<PickupPending> pickupPendingList;

    public boolean isNextPage;

    /**
     * Carries fetched pending pickups; isNextPage marks a next (appended) page rather than the
     * first page.
     */
    public GetPickupPendingSuccessEvent(List<PickupPending> pickupPendingList, boolean isNextPage) {
        this.pickupPendingList = pickupPendingList;
        this.isNextPage = isNextPage;
    }
}
