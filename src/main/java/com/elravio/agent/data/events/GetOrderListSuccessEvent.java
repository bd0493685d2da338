/*
 * Carries a list of Order models; the list reference is stored as given, not copied.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Order;

import java.util.List;

public class GetOrderListSuccessEvent extends BaseEvent{

    public List<Order> orderList;

    public GetOrderListSuccessEvent(List<Order> orderList) {
        this.orderList = orderList;
    }
}
