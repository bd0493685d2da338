/*
 * Gson model of one order history entry with status, timing, note, channel, type, location, label,
 * image, actor and a nested Reception.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailHistory implements Serializable {
    @SerializedName("status")
    public String status;
    @SerializedName("date")
    public String date;
    @SerializedName("time")
    public String time;
    @SerializedName("note")
    public String note;
    @SerializedName("via")
    public String via;
    @SerializedName("type")
    public String type;
    @SerializedName("location")
    public String location;
    @SerializedName("label")
    public String label;
    @SerializedName("image")
    public String image;
    /**
     * Latitude and longitude are strings here, unlike the Double fields in Address, so callers
     * must parse them before doing arithmetic.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("actor")
    public String actor;
    @SerializedName("reception")
    public Reception reception;
}
