/*
 * Carries one message string, stored as given, in a BaseEvent.
 */
package com.elravio.agent.data.events;

public class EmptyEvent extends BaseEvent{

    public String message;

    public EmptyEvent(String message) {
        this.message = message;
    }
}
