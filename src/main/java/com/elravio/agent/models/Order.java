/*
 * Gson model of one order summary with type, date, time, box count and detail, destination,
 * status, consignee name and a nested LastUpdate. isHeaderVisible has no annotation and starts
 * false.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements Serializable {

    @SerializedName("id")
    public Integer id;
    public boolean isHeaderVisible;
    @SerializedName("order_type")
    public String order_type;
    @SerializedName("order_date")
    public String order_date;
    @SerializedName("order_time")
    public String order_time;
    @SerializedName("box_count")
    public int box_count;
    @SerializedName("box_detail")
    public String box_detail;
    @SerializedName("delivery_location")
    public String delivery_location;
    @SerializedName("last_update")
    public LastUpdate last_update;
    @SerializedName("status")
    public String status;
    @SerializedName("consignee_name")
    public String consignee_name;


    /**
     * Stores the date, time, type, box count, box detail and destination; id, status,
     * consignee_name and last_update stay null.
     */
    public Order(String orderDate,
                 String orderBoxDetail,
                 String orderType,
                 String orderDestination,
                 String orderTime,
                 String orderLastUpdate,
                 String orderLastUpdateTime,
                 int orderBoxCount,
                 boolean isNew,
                 boolean isFinished) {
        this.order_type = orderType;
        this.order_date = orderDate;
        this.order_time = orderTime;
        this.box_count = orderBoxCount;
        this.box_detail = orderBoxDetail;
        this.delivery_location = orderDestination;
    }

}
