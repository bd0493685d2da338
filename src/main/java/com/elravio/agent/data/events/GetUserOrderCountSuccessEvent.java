/*
 * Event object carrying an order count, boxed from int into its Integer field.
 */
package com.elravio.agent.data.events;

public class GetUserOrderCountSuccessEvent extends BaseEvent {
    public Integer orderCount;

    public GetUserOrderCountSuccessEvent(int orderCount) {
        this.orderCount = orderCount;
    }
}
