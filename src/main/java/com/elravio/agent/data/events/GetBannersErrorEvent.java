/*
 * Error event whose message is set directly or mapped from a Throwable. With no arguments it stays
 * null until set.
 */
package com.elravio.agent.data.events;

public class GetBannersErrorEvent extends BaseErrorEvent{

    public GetBannersErrorEvent(String message){

        setMessage(message);
    }

    public GetBannersErrorEvent(){

    }

    public GetBannersErrorEvent(Throwable t){
        errorEvent(t);
    }
}
