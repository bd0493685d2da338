/*
 * Empty event type; receiving it is the whole message.
 */
package com.elravio.agent.data.events;

public class SendHelpMessageSuccessEvent extends BaseEvent {
}
