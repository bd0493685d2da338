/*
 * Empty event type whose only information is its class.
 */
package com.elravio.agent.data.events;

public class SaveAddressSuccessEvent extends BaseEvent {
}
