/*
 * Holds one address as read by Gson, with each annotated field bound to the JSON key named in its
 * @SerializedName and the country taken as a nested Country object. The eight-argument constructor
 * fills the text and coordinate fields and leaves id and country null, while the id-only
 * constructor sets just id.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("google_place_name")
    public String google_place_name;
    @SerializedName("detail")
    public String detail;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("zipcode")
    public String zipcode;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("longitude")
    public Double longitude;
    @SerializedName("country")
    public Country country;
    public String country_code;
    public String tempCountryName;

    public boolean isChecked;

    public Address(String name,
                   String google_place_name,
                   String detail,
                   String city,
                   String state,
                   String zipcode,
                   Double latitude,
                   Double longitude) {
        this.name = name;
        this.google_place_name = google_place_name;
        this.detail = detail;
        this.city = city;
        this.state = state;
        this.zipcode = zipcode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Boxing the int into the Integer id means this constructor never leaves id null, while every
     * other field stays null or false.
     */
    public Address(int id) {
        this.id = id;
    }

}
