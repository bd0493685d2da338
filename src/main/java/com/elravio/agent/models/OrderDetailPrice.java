/*
 * Gson model of an order's price: an int total, a currency and the item list read from the JSON
 * key "detail".
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetailPrice implements Serializable {
    @SerializedName("total")
    public int total;
    @SerializedName("currency")
    public String currency;
    @SerializedName("detail")
    public List<OrderDetailPriceItem> detailList;
}
