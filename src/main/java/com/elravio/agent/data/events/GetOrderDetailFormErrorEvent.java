/*
 * Error event built from a Throwable via errorEvent, or left empty with a null message.
 */
package com.elravio.agent.data.events;

public class GetOrderDetailFormErrorEvent extends BaseErrorEvent {

    public GetOrderDetailFormErrorEvent(Throwable t) {
        errorEvent(t);
    }

    public GetOrderDetailFormErrorEvent() {
    }
}
