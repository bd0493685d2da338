/*
 * Gson model of the agent part of an order: date, time, name, telephone and mitra name, all held
 * as strings.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailAgent implements Serializable {
    @SerializedName("date")
    public String date;
    @SerializedName("time")
    public String time;
    @SerializedName("name")
    public String name;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("mitra_name")
    public String mitra_name;
}
