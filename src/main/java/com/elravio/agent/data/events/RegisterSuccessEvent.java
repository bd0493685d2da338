/*
 * Field-less event type; receivers react to its class alone.
 */
package com.elravio.agent.data.events;

public class RegisterSuccessEvent extends BaseEvent {
}
