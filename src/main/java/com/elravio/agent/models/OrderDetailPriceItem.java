/*
 * Gson model of one price line with type, count, box name, price per piece and amount, every
 * number held as an int.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailPriceItem implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("count")
    public int count;
    @SerializedName("box")
    public String box;
    @SerializedName("price_per_piece")
    public int price_per_piece;
    @SerializedName("amount")
    public int amount;
}
