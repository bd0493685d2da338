/*
 * Memberless event whose type alone signals the outcome; it carries no data.
 */
package com.elravio.agent.data.events;

public class ChangePasswordSuccessEvent extends BaseEvent {
}
