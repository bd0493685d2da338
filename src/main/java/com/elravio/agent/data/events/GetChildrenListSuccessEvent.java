/*
 * Carries a list of Place models together with an int level supplied by the caller; both are
 * stored unchanged.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Place;

import java.util.List;

public class GetChildrenListSuccessEvent extends BaseEvent{

    public List<Place> placeList;
    public int level;

    public GetChildrenListSuccessEvent(List<Place> placeList, int level) {
        this.placeList = placeList;
        this.level = level;
    }
}
