package com.elravio.agent.data.events;

/**
 * Carries a list position and an action code, both stored unchecked.
 */
public class AddressItemEvent extends BaseEvent{

    public int position;
    public int action;

    public AddressItemEvent(int position, int action) {
        this.position = position;
        this.action = action;
    }
}
