/*
 * Carries a list of BoxReference models for receivers; the list reference is stored as given, not
 * copied.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.BoxReference;

import java.util.List;

public class GetBoxReferenceListSuccessEvent extends BaseEvent{

    public List<BoxReference> boxReferenceList;

    public GetBoxReferenceListSuccessEvent(List<BoxReference> boxReferenceList) {
        this.boxReferenceList = boxReferenceList;
    }
}
