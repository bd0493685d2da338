package com.elravio.agent.data.events;

import com.elravio.agent.models.BoxReference;

import java.util.ArrayList;
import java.util.List;

/**
 * boxId and total stay 0 with the one-argument constructor. extraBoxList starts empty, but the
 * four-argument form replaces it with the caller's list, which may be null.
 */
public class ChooseBoxEvent extends BaseEvent {

    public String action;
    public int boxId;
    public int total;
    public List<BoxReference> extraBoxList = new ArrayList<>();

    public ChooseBoxEvent(String action) {
        this.action = action;
    }

    public ChooseBoxEvent(String action, int boxId, int total) {
        this.action = action;
        this.boxId = boxId;
        this.total = total;
    }

    public ChooseBoxEvent(String action, int boxId, int total, List<BoxReference> extraBoxList) {
        this.action = action;
        this.boxId = boxId;
        this.total = total;
        this.extraBoxList = extraBoxList;
    }
}
