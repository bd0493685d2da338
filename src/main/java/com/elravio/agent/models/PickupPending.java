/*
 * Gson model of a pending pickup with an id, a new flag, address name and detail, a box summary
 * and a buyer.
 */
package com.elravio.agent.models;

import com.elravio.agent.utils.constants.S;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickupPending implements Serializable{

    @SerializedName("id")
    public Integer id = 0;
    @SerializedName("is_new")
    public boolean is_new;
    @SerializedName("address_name")
    public String address_name;
    @SerializedName("address_detail")
    public String address_detail;
    @SerializedName("box_count")
    public Integer box_count;
    @SerializedName("box_detail")
    public String box_detail;
    @SerializedName("buyer")
    public OrderDetailBuyer buyer;

    /**
     * Example: id 2 gives box_count 2 and box_detail "2 S Box", and both address fields become
     * S.empty_destination; the id field keeps its initializer 0.
     */
    public PickupPending(int id) {
        this.box_count = id;
        this.box_detail = id + " S Box";
        this.address_name = S.empty_destination;
        this.address_detail = S.empty_destination;
    }

}
