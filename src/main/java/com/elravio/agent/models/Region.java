/*
 * Serializable holder of one int id, filled by Gson and 0 when absent.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Region implements Serializable {

    @SerializedName("id")
    public int id;

}
