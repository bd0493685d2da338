/*
 * Empty event type; its class alone is the signal it carries.
 */
package com.elravio.agent.data.events;

public class LogoutSuccessEvent extends BaseEvent {
}
