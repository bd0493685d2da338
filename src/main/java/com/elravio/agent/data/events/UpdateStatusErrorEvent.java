/*
 * Error event built empty or from a throwable handed to errorEvent.
 */
package com.elravio.agent.data.events;

public class UpdateStatusErrorEvent extends BaseErrorEvent {
    public UpdateStatusErrorEvent() {
    }

    public UpdateStatusErrorEvent(Throwable throwable) {
        errorEvent(throwable);
    }
}
