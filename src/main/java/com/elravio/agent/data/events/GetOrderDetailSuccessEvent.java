/*
 * Carries one OrderDetail model, stored exactly as given, for receivers to read.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.OrderDetail;

public class GetOrderDetailSuccessEvent extends BaseEvent{

    public OrderDetail orderDetail;

    public GetOrderDetailSuccessEvent(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }
}
