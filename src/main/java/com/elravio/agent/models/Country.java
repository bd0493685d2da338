/*
 * Serializable country record with public fields that Gson fills from the JSON keys named in the
 * annotations; geoname_id is 0 when its key is missing.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {

    @SerializedName("code")
    public String code;
    @SerializedName("currency")
    public String currency;
    @SerializedName("flag")
    public String flag;
    @SerializedName("name")
    public String name;
    /**
     * The dialling code with its plus, e.g. "+62".
     */
    @SerializedName("phone")
    public String phone;
    @SerializedName("geoname_id")
    public int geoname_id;

}
