package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of an order's latest status entry, which Order holds as last_update.
 */
public class LastUpdate implements Serializable {

    @SerializedName("label")
    public String label;
    @SerializedName("is_new")
    public boolean is_new;
    @SerializedName("date")
    public String date;
    @SerializedName("time")
    public String time;
    @SerializedName("done")
    public boolean done;

    /**
     * Derives every field from orderId; for example orderId 4 gives label "label 4", is_new true
     * because 4 is even, done false because 4 is not a multiple of 5, and time "02:04".
     */
    public LastUpdate(int orderId) {
        this.label = "label " + (orderId);
        this.is_new = (orderId % 2 == 0);
        this.date = "1993-11-" + (orderId + 1);
        this.time = "02:0" + (orderId);
        this.done = (orderId % 5 == 0);
    }
}
