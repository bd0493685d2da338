/*
 * Error event built from a Throwable via errorEvent, or left empty with a null message.
 */
package com.elravio.agent.data.events;

public class GetBoxShipmentPriceErrorEvent extends BaseErrorEvent{

    public GetBoxShipmentPriceErrorEvent(Throwable t){
        errorEvent(t);
    }

    public GetBoxShipmentPriceErrorEvent(){
    }
}
