/*
 * Gson model of one attribute name and the list of messages reported for it.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UnproccessEntityError implements Serializable {
    @SerializedName("attribute")
    public String attribute;
    @SerializedName("messages")
    public List<String> messages;
}
