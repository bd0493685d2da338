/*
 * Event filled by one of three constructors (a position, a location name with its id, or an
 * address list); fields the chosen constructor skips keep Java defaults (0, false, null), and only
 * the position form sets isUpdateByPosition to true.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Address;

import java.util.List;

public class PickupLocationEvent extends BaseEvent {
    public int position;

    public boolean isUpdateByPosition;

    public String locationName;

    public int locationId;

    public List<Address> addressList;

    public PickupLocationEvent(int position) {
        this.position = position;
        isUpdateByPosition = true;
    }

    public PickupLocationEvent(String locationName, int locationId) {
        this.locationName = locationName;
        this.locationId = locationId;
    }

    public PickupLocationEvent(List<Address> addressList) {
        this.addressList = addressList;
    }
}
