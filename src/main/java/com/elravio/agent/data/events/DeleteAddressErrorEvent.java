/*
 * Error event whose message is set directly or mapped from a Throwable. With no arguments it stays
 * null until set.
 */
package com.elravio.agent.data.events;

public class DeleteAddressErrorEvent extends BaseErrorEvent{

    public DeleteAddressErrorEvent(String message) {
        setMessage(message);
    }

    public DeleteAddressErrorEvent(){

    }

    public DeleteAddressErrorEvent(Throwable t){
        errorEvent(t);
    }
}
