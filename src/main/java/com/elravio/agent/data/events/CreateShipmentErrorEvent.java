/*
 * Error event whose message is set directly or mapped from a Throwable by errorEvent. With no
 * arguments it stays null.
 */
package com.elravio.agent.data.events;

public class CreateShipmentErrorEvent extends BaseErrorEvent{

    public CreateShipmentErrorEvent(String message) {
        setMessage(message);
    }

    public CreateShipmentErrorEvent(){

    }

    public CreateShipmentErrorEvent(Throwable t){
        errorEvent(t);
    }

}
