/*
 * Gson model for one banner: a content key, an image string, a type and an is_active flag held as
 * an int rather than a boolean.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {

    @SerializedName("content_key")
    public String content_key;
    @SerializedName("content_image")
    public String content_image;
    @SerializedName("type")
    public String type;
    @SerializedName("is_active")
    public int is_active;

}
