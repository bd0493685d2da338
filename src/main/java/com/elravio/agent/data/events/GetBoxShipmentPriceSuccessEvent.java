/*
 * Carries one ShipmentPrice model, stored exactly as the caller passed it, for receivers to read.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.ShipmentPrice;

public class GetBoxShipmentPriceSuccessEvent extends BaseEvent{

    public ShipmentPrice shipmentPrice;

    public GetBoxShipmentPriceSuccessEvent(ShipmentPrice shipmentPrice){
        this.shipmentPrice = shipmentPrice;
    }
}
