/*
 * Gson model of an order in a pickup list, with date, time, box summary, address, code, agent and
 * buyer. id starts at 0 and order_type at K.orderType_send_box, whatever the constructor is given.
 */
package com.elravio.agent.models;

import com.elravio.agent.utils.constants.K;
import com.google.gson.annotations.SerializedName;

public class PickupMyOrder {

    @SerializedName("id")
    public Integer id = 0;
    @SerializedName("order_type")
    public String order_type = K.orderType_send_box;
    @SerializedName("date")
    public String order_date;
    @SerializedName("time")
    public String order_time;
    @SerializedName("box_count")
    public Integer box_count;
    @SerializedName("box_detail")
    public String box_detail;
    @SerializedName("address_name")
    public String address_name;
    @SerializedName("address_detail")
    public String address_detail;
    @SerializedName("code")
    public String code;
    @SerializedName("is_new")
    public boolean is_new;
    @SerializedName("agent")
    public OrderDetailAgent agent;
    @SerializedName("buyer")
    public OrderDetailBuyer buyer;

    public boolean isDateHeader;
    public boolean isTimeHeader;

    /**
     * Example: id 3 gives order_time "02:03:02", box_count 3 and box_detail "3 S Box"; the id
     * field is not set from the argument.
     */
    public PickupMyOrder(int id) {
        this.order_date = "1993-11-0" + (id + 1);
        this.order_time = "02:0" + (id) + ":02";
        this.box_count = id;
        this.box_detail = id + " S Box";
    }

}
