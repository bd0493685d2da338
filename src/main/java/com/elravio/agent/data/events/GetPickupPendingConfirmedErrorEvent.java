package com.elravio.agent.data.events;

/**
 * The flag is set in both forms. The boolean-only form leaves the message null until it is set.
 */
public class GetPickupPendingConfirmedErrorEvent extends BaseErrorEvent{

    public boolean isNewData;

    public GetPickupPendingConfirmedErrorEvent(boolean isNewData){
        this.isNewData = isNewData;
    }

    public GetPickupPendingConfirmedErrorEvent(Throwable t, boolean isNewData){
        this.isNewData = isNewData;
        errorEvent(t);
    }

}
