/*
 * Error event whose message is set directly or mapped from a Throwable by errorEvent. With no
 * arguments it stays null.
 */
package com.elravio.agent.data.events;

public class GetBoxReferenceListErrorEvent extends BaseErrorEvent{


    public GetBoxReferenceListErrorEvent(String message) {
        setMessage(message);
    }

    public GetBoxReferenceListErrorEvent(){

    }

    public GetBoxReferenceListErrorEvent(Throwable t){
        errorEvent(t);
    }
}
