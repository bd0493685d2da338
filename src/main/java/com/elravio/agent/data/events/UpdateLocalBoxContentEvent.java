package com.elravio.agent.data.events;

/**
 * The typed content of one box unit: boxId is the box id, position the unit's index.
 */
public class UpdateLocalBoxContentEvent extends BaseEvent {

    public int boxId;
    public int position;
    public String content;

    public UpdateLocalBoxContentEvent(int boxId, int position, String content) {
        this.boxId = boxId;
        this.position = position;
        this.content = content;
    }
}
