/*
 * Pairs destination coordinates and a box list, set once in the constructor and exposed by
 * getters, with currency, region and total_price fields bound to JSON keys for Gson. The
 * constructor leaves those three public fields null.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShipmentPrice implements Serializable {

    private List<BoxReference> boxes;
    private double dest_latitude;
    private double dest_longitude;
    @SerializedName("currency")
    public String currency;
    @SerializedName("region")
    public Region region;
    @SerializedName("total_price")
    public Integer totalPrice;

    public ShipmentPrice(double latitude,
                         double longitude,
                         List<BoxReference> boxReferenceList) {
        this.dest_latitude = latitude;
        this.dest_longitude = longitude;
        this.boxes = boxReferenceList;
    }

    /**
     * The private fields have no setters, so the coordinates change only by building a new object.
     */
    public double getLatitude() {
        return dest_latitude;
    }

    public double getLongitude() {
        return dest_longitude;
    }

    public List<BoxReference> getBoxReferenceList() {
        return boxes;
    }

}
