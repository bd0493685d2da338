package com.elravio.agent.data.events;

import com.elravio.agent.models.Address;
import com.elravio.agent.models.Region;

/**
 * Carries either the chosen destination (location set) or its shipping price and region
 * (location null).
 */
public class ShipmentDestinationLocationEvent extends BaseEvent {

    private Address location;
    private int price;
    private Region region;

    public ShipmentDestinationLocationEvent(Address location) {
        this.location = location;
    }

    public ShipmentDestinationLocationEvent(int price, Region region) {
        this.price = price;
        this.region = region;
    }

    public Address getLocation() {
        return location;
    }

    public int getPrice() {
        return price;
    }

    public Region getRegion() {
        return region;
    }
}
