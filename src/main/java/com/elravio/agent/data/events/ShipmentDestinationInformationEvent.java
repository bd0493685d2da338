/*
 * Event holding a destination detail address plus receiver name, phone and identity id, all
 * strings set at once by its single constructor.
 */
package com.elravio.agent.data.events;

public class ShipmentDestinationInformationEvent extends BaseEvent {

    public String detailAddress;

    public String receiverName;

    public String receiverPhone;

    public String receiverIdentityId;

    public ShipmentDestinationInformationEvent(String detailAddress, String receiverName, String receiverPhone, String receiverIdentityId) {
        this.detailAddress = detailAddress;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receiverIdentityId = receiverIdentityId;
    }
}
