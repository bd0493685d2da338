/*
 * Empty event type with no payload beyond its class.
 */
package com.elravio.agent.data.events;

public class UpdateProfileSuccessEvent extends BaseEvent {
}
