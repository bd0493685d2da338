/*
 * Gson model of an account owner: id, name, gender, birth date, identity card file, type and
 * number, job and a nested Country. Its keys match the field names in FormEditProfile.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Owner implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("gender")
    public String gender;
    @SerializedName("date_birthday")
    public String date_birthday;
    @SerializedName("id_card_file")
    public String id_card_file;
    @SerializedName("id_card_type")
    public String id_card_type;
    @SerializedName("id_card_number")
    public String id_card_number;
    @SerializedName("job")
    public String job;
    @SerializedName("country")
    public Country country;
}
