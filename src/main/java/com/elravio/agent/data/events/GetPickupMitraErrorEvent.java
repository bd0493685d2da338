/*
 * Error event built from a Throwable via errorEvent, or left with a null message.
 */
package com.elravio.agent.data.events;

public class GetPickupMitraErrorEvent extends BaseErrorEvent{

    public GetPickupMitraErrorEvent(Throwable t){
        errorEvent(t);
    }

    public GetPickupMitraErrorEvent() {
    }

}
