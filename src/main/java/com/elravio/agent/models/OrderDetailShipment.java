/*
 * Gson model of a shipment with its id, timing, status and box count, plus full shipper and
 * consignee details, each side with a nested Address. The shipper side carries a passport id while
 * the consignee side carries consignee_id_no.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailShipment implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("date")
    public String date;
    @SerializedName("time")
    public String time;
    /**
     * The JSON key "no_resit" is read into the field named code.
     */
    @SerializedName("no_resit")
    public String code;
    @SerializedName("status")
    public String status;
    @SerializedName("box_count")
    public int box_count;
    @SerializedName("shipper_address")
    public Address shipper_address;
    @SerializedName("shipper_name")
    public String shipper_name;
    @SerializedName("shipper_email")
    public String shipper_email;
    @SerializedName("shipper_telephone")
    public String shipper_telephone;
    @SerializedName("shipper_contact")
    public String shipper_contact;
    @SerializedName("shipper_passport_id")
    public String shipper_passport_id;
    @SerializedName("consignee_address")
    public Address consignee_address;
    @SerializedName("consignee_name")
    public String consignee_name;
    @SerializedName("consignee_email")
    public String consignee_email;
    @SerializedName("consignee_telephone")
    public String consignee_telephone;
    @SerializedName("consignee_contact")
    public String consignee_contact;
    @SerializedName("consignee_id_no")
    public String consignee_id_no;
}
