package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "pickup" member of an order: type "now" or "later" and its date and time.
 */
public class OrderTime implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("datetime")
    private String datetime;

    public OrderTime(String type, String datetime) {
        this.type = type;
        this.datetime = datetime;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

}
