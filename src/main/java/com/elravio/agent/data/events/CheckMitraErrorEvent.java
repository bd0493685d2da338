/*
 * Error event whose message is set directly or mapped from a Throwable. With no arguments it stays
 * null until set.
 */
package com.elravio.agent.data.events;

public class CheckMitraErrorEvent extends BaseErrorEvent{

    public CheckMitraErrorEvent(String message) {
        setMessage(message);
    }

    public CheckMitraErrorEvent(){

    }

    public CheckMitraErrorEvent(Throwable t){
        errorEvent(t);
    }
}
