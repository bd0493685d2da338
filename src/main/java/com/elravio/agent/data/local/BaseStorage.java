/*
 * Base for storage classes, taking the application singleton and the default EventBus at
 * construction for subclasses.
 */
package com.elravio.agent.data.local;

import com.elravio.agent.AgentApplication;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseStorage {
    AgentApplication app;
    EventBus event;

    public BaseStorage() {
        this.app = AgentApplication.getInstance();
        this.event = EventBus.getDefault();
    }
}
