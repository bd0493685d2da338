/*
 * Gson model of an order's buyer, holding only a name and a telephone.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailBuyer implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("telephone")
    public String telephone;
}
