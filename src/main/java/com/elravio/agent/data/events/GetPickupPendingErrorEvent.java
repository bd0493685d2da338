package com.elravio.agent.data.events;

/**
 * isNextPage marks a failed next (appended) page rather than a failed first page.
 */
public class GetPickupPendingErrorEvent extends BaseErrorEvent {
    public boolean isNextPage;

    public GetPickupPendingErrorEvent(boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    /**
     * The throwable is handed to errorEvent from the base class.
     */
    public GetPickupPendingErrorEvent(Throwable throwable, boolean isNextPage) {
        this.isNextPage = isNextPage;
        errorEvent(throwable);
    }
}
