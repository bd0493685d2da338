package com.elravio.agent.data.events;

/**
 * The typed content of one box unit: type is the box id, position the unit's index.
 */
public class UpdateLocalBoxContentEvent extends BaseEvent {

    public int type;
    public int position;
    public String content;

    public UpdateLocalBoxContentEvent(int type, int position, String content) {
        this.type = type;
        this.position = position;
        this.content = content;
    }
}
