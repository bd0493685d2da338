/*
 * Error event built from a Throwable via errorEvent, or left with a null message.
 */
package com.elravio.agent.data.events;

public class GetPickupMineErrorEvent extends BaseErrorEvent{

    public GetPickupMineErrorEvent(Throwable t){
        errorEvent(t);
    }

    public GetPickupMineErrorEvent() {
    }
}
