/*
 * Serializable pair of an Address and a code string, which Gson fills from the "address" and
 * "code" keys.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailDelivery implements Serializable {

    @SerializedName("address")
    public Address address;
    @SerializedName("code")
    public String code;

}
