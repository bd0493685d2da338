/*
 * Event naming a list position and an isPendingNewList flag; isConfirm stays null unless the
 * three-argument constructor sets it, giving a third "not given" state.
 */
package com.elravio.agent.data.events;

public class SelectPickupPendingItemEvent extends BaseEvent {
    public Integer position;

    public boolean isPendingNewList;

    public Boolean isConfirm;

    public SelectPickupPendingItemEvent(int position, boolean isPendingNewList) {
        this.position = position;
        this.isPendingNewList = isPendingNewList;
    }

    public SelectPickupPendingItemEvent(int position, boolean isPendingNewList, boolean isConfirm) {
        this.position = position;
        this.isPendingNewList = isPendingNewList;
        this.isConfirm = isConfirm;
    }
}
