/*
 * Gson model of a full order: scalar fields for code, box summary, status and type, plus nested
 * objects for agent, buyer, pricing, shipment and delivery, and a list of history entries. Gson
 * fills each nested model from the JSON object under its key, and a missing key leaves that field
 * null.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("code")
    public String code;
    @SerializedName("box_detail")
    public String box_detail;
    @SerializedName("box_count")
    public int box_count;
    @SerializedName("status")
    public String status;
    @SerializedName("id_order")
    public int id_order;
    @SerializedName("order_type")
    public String order_type;
    @SerializedName("is_new")
    public boolean is_new;
    @SerializedName("agent")
    public OrderDetailAgent agent;
    @SerializedName("buyer")
    public OrderDetailBuyer buyer;
    @SerializedName("pricing")
    public OrderDetailPrice pricing;
    @SerializedName("shipment")
    public OrderDetailShipment shipment;
    @SerializedName("delivery")
    public OrderDetailDelivery delivery;
    @SerializedName("histories")
    public List<OrderDetailHistory> histories;
}
