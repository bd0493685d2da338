/*
 * Error event whose message is set directly or mapped from a Throwable by errorEvent. With no
 * arguments it stays null.
 */
package com.elravio.agent.data.events;

public class GetChildrenListErrorEvent extends BaseErrorEvent{

    public GetChildrenListErrorEvent(String message) {
        setMessage(message);
    }

    public GetChildrenListErrorEvent(){

    }

    public GetChildrenListErrorEvent(Throwable t){
        errorEvent(t);
    }



}
