/*
 * Carries a list of Courier models; the list reference is stored as given, not copied.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Courier;

import java.util.List;

public class GetCourierListSuccessEvent extends BaseEvent{

    public List<Courier> courierList;

    public GetCourierListSuccessEvent(List<Courier> courierList) {
        this.courierList = courierList;
    }
}
