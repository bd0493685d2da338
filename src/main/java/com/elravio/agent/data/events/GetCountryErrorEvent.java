/*
 * Error event whose message is set directly or mapped from a Throwable. With no arguments it stays
 * null until set.
 */
package com.elravio.agent.data.events;

public class GetCountryErrorEvent extends BaseErrorEvent{

    public GetCountryErrorEvent(String message) {
        setMessage(message);
    }

    public GetCountryErrorEvent(){

    }

    public GetCountryErrorEvent(Throwable t){
        errorEvent(t);
    }


}
