/*
 * Empty event type; only its class carries meaning.
 */
package com.elravio.agent.data.events;

public class UpdateStatusPendingSuccessEvent extends BaseEvent {
}
