/*
 * Event built from a Boolean state, a message, or a message with a second message; fields the
 * chosen constructor skips stay null.
 */
package com.elravio.agent.data.events;

public class UIEvent extends BaseEvent {
    public Boolean state;

    public String message;

    public String secondMessage;

    public UIEvent(Boolean state) {
        this.state = state;
    }

    public UIEvent(String message) {
        this.message = message;
    }

    public UIEvent(String message, String secondMessage) {
        this.message = message;
        this.secondMessage = secondMessage;
    }
}
