/*
 * Holds one user record as Gson reads it from JSON, with each field bound to the key in its
 * annotation, and is Serializable so a whole User can be written out with Java serialization.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    @SerializedName("created_at")
    public String created_at;
    @SerializedName("updated_at")
    public String updated_at;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;
    @SerializedName("username")
    public String username;
    @SerializedName("email")
    public String email;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("state")
    public String state;
    @SerializedName("status")
    public String status;
    @SerializedName("role")
    public String role;
    @SerializedName("onesignal_id")
    public String onesignal_id;
    @SerializedName("profile_picture")
    public String profile_picture;
    @SerializedName("verified")
    public boolean verified;
    @SerializedName("order_count")
    public int order_count;
    /**
     * Java serialization of a User also writes this nested object, so it fails unless owner is
     * null or serializable.
     */
    @SerializedName("owner")
    public Owner owner;

    /**
     * Sets only id and name; every other field keeps its default of null, 0 or false.
     */
    public User(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
