package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

/**
 * date and time are kept as the strings the server sends.
 */
public class OrderDetailAgent {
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
