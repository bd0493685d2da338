/*
 * Serializable consignee that Gson fills from, and writes to, the JSON keys in its SerializedName
 * annotations, or that callers build whole through the seven-argument constructor.
 */
package com.elravio.agent.models;

import com.elravio.agent.utils.constants.S;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "consignee" member of an order. The text fields start empty, not null, because the
 * validators read their lengths.
 */
public class Consignee implements Serializable {

    @SerializedName("name")
    private String name = S.empty;
    /**
     * email and contact have no default and no accessors in this class, so they stay null unless
     * Gson or the full constructor sets them.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("contact")
    private String contact;
    @SerializedName("telephone")
    private String telephone = S.empty;
    /**
     * An Integer, so it stays null when the JSON lacks the key; the constructor and setRegion_id
     * take an int and box it.
     */
    @SerializedName("region_id")
    private Integer region_id;
    @SerializedName("no_ktp")
    private String no_ktp = S.empty;
    @SerializedName("address")
    private Address address;

    public Consignee() {
    }

    /**
     * Stores each argument as given, so a null name, telephone or no_ktp passed here replaces the
     * empty default.
     */
    public Consignee(String name, String email, String contact, String telephone, int region_id,
                     String no_ktp, Address address) {
        this.name = name;
        this.email = email;
        this.contact = contact;
        this.telephone = telephone;
        this.region_id = region_id;
        this.no_ktp = no_ktp;
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getNo_ktp() {
        return no_ktp;
    }

    public void setNo_ktp(String no_ktp) {
        this.no_ktp = no_ktp;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

}
