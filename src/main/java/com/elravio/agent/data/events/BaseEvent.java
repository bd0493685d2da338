/*
 * Memberless abstract supertype extended by events such as ErrorEvent and EmptyEvent.
 */
package com.elravio.agent.data.events;

public abstract class BaseEvent {
}
