/*
 * Error event carrying the caller's isNextPage flag. The Throwable form also derives a message
 * through errorEvent, while the flag-only form leaves message null.
 */
package com.elravio.agent.data.events;

public class GetPickupPendingConfirmedErrorEvent extends BaseErrorEvent{

    public boolean isNextPage;

    public GetPickupPendingConfirmedErrorEvent(boolean isNextPage){
        this.isNextPage = isNextPage;
    }

    public GetPickupPendingConfirmedErrorEvent(Throwable t, boolean isNextPage){
        this.isNextPage = isNextPage;
        errorEvent(t);
    }

}
