/*
 * Gson model of a reception record: an id, the consignee, the consignee's no_ktp value, images
 * held in one string and a message.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reception implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("consignee")
    public String consignee;
    @SerializedName("consignee_no_ktp")
    public String consignee_no_ktp;
    @SerializedName("images")
    public String images;
    @SerializedName("message")
    public String message;
}
