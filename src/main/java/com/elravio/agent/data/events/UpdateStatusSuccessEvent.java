/*
 * Field-less event type signalled purely by its class.
 */
package com.elravio.agent.data.events;

public class UpdateStatusSuccessEvent extends BaseEvent {
}
