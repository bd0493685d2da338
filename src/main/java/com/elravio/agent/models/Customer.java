/*
 * Gson model for a person's name, passport id, phone and email; every field starts as S.empty, and
 * noPassport and phoneNumber map to JSON keys that differ from their names.
 */
package com.elravio.agent.models;

import com.elravio.agent.utils.constants.S;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Customer implements Serializable {

    @SerializedName("name")
    public String name = S.empty;
    @SerializedName("passport_id")
    public String noPassport = S.empty;
    @SerializedName("telephone")
    public String phoneNumber = S.empty;
    @SerializedName("email")
    public String email = S.empty;

}
