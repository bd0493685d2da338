/*
 * Carries one OrderShipment model, stored exactly as the caller passed it, for receivers to read.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.OrderShipment;

public class GetOrderDetailFormSuccessEvent extends BaseEvent {

    public OrderShipment orderShipment;

    public GetOrderDetailFormSuccessEvent(OrderShipment orderShipment){
        this.orderShipment = orderShipment;
    }

}
