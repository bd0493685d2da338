/*
 * Collects what an outgoing shipment needs: box list, shipper, courier, consignee, address id,
 * pickup time and coordinates. The no-argument constructor seeds empty objects, after which the
 * consignee setters forward each value into that one Consignee instance. The full constructor
 * stores its arguments as given, so those setters then need a non-null consignee.
 */
package com.elravio.agent.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderShipment implements Serializable {

    private List<BoxReference> boxes;
    private Customer shipper;
    private Courier courier;
    private Consignee consignee;
    private int address_id;
    private Double latitude;
    private Double longitude;
    private OrderTime pickup;

    public OrderShipment(List<BoxReference> boxes,
                         Courier courier,
                         Consignee consignee,
                         Customer shipper,
                         int address_id,
                         OrderTime pickup,
                         Double latitude,
                         Double longitude) {
        this.boxes = boxes;
        this.shipper = shipper;
        this.courier = courier;
        this.consignee = consignee;
        this.address_id = address_id;
        this.pickup = pickup;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Creates a Courier with isEmpty true, so its courier_id is 0; address_id is 0, both
     * coordinates 0.0, and pickup stays null.
     */
    public OrderShipment() {
        boxes = new ArrayList<>();
        shipper = new Customer();
        courier = new Courier(true);
        consignee = new Consignee();
        address_id = 0;
        latitude = 0D;
        longitude = 0D;
    }

    public void setBoxes(List<BoxReference> boxes) {
        this.boxes = boxes;
    }

    /**
     * This setter and the three after it forward to the held Consignee and never replace it.
     */
    public void setConsigneeAddress(Address consigneeAddress) {
        this.consignee.setAddress(consigneeAddress);
    }

    public void setConsigneeName(String consigneeName) {
        this.consignee.setName(consigneeName);
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consignee.setTelephone(consigneePhone);
    }

    public void setConsigneeIdCard(String consigneeIdCard) {
        this.consignee.setNo_ktp(consigneeIdCard);
    }

    /**
     * A null region is ignored, leaving any earlier region id in place.
     */
    public void setConsigneeRegion(Region region) {
        if (region != null) {
            this.consignee.setRegion_id(region.id);
        }
    }

    public void setShipper(Customer shipper) {
        this.shipper = shipper;
    }

    /**
     * Primitive arguments box into the Double fields, so these setters never store null.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getAddress_id() {
        return address_id;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public List<BoxReference> getBoxes() {
        return boxes;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public OrderTime getPickup() {
        return pickup;
    }

    public Customer getShipper() {
        return shipper;
    }

    public Courier getCourier() {
        return courier;
    }

}
