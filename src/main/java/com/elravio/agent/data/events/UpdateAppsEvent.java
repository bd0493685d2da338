/*
 * Event carrying a single flag saying whether an update is needed.
 */
package com.elravio.agent.data.events;

public class UpdateAppsEvent extends BaseEvent {
    public boolean isNeedUpdate;

    public UpdateAppsEvent(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }
}
