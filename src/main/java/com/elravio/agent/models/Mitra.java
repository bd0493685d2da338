/*
 * Gson model of a mitra with id, name and telephone; id is a primitive int, so it reads 0 when the
 * key is absent.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Mitra implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("telephone")
    public String telephone;

}
