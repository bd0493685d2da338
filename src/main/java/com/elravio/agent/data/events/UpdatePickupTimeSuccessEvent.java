/*
 * Field-less event type; its class alone is the signal.
 */
package com.elravio.agent.data.events;

public class UpdatePickupTimeSuccessEvent extends BaseEvent {
}
