package com.elravio.agent.data.events;

/**
 * isNewData tells receivers which list failed to load.
 */
public class GetPickupPendingErrorEvent extends BaseErrorEvent {
    public boolean isNewData;

    public GetPickupPendingErrorEvent(boolean isNewData) {
        this.isNewData = isNewData;
    }

    /**
     * The throwable is handed to errorEvent from the base class.
     */
    public GetPickupPendingErrorEvent(Throwable throwable, boolean isNewData) {
        this.isNewData = isNewData;
        errorEvent(throwable);
    }
}
