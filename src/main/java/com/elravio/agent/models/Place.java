/*
 * Serializable pair of a name and a geoname_id, filled by Gson; the id stays 0 when its key is
 * absent.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Place implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("geoname_id")
    public int geoname_id;

}
