/*
 * Carries a list of PickupMyOrder models; the list reference is stored as given, not copied.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.PickupMyOrder;

import java.util.List;

public class GetPickupMineSuccessEvent extends BaseEvent{

    public List<PickupMyOrder> list;

    public GetPickupMineSuccessEvent(List<PickupMyOrder> list) {
        this.list = list;
    }
}
