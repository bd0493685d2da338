/*
 * Error event filled in one of three ways: empty, from a message passed to setMessage, or from a
 * throwable passed to errorEvent.
 */
package com.elravio.agent.data.events;

public class GetUserProfileErrorEvent extends BaseErrorEvent {
    public GetUserProfileErrorEvent() {
    }

    public GetUserProfileErrorEvent(String errorMessage) {
        this.setMessage(errorMessage);
    }

    public GetUserProfileErrorEvent(Throwable throwable) {
        errorEvent(throwable);
    }
}
