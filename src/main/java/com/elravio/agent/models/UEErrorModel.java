/*
 * Gson model of an error response with a message and a list of per-attribute errors.
 */
package com.elravio.agent.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UEErrorModel implements Serializable {
    @SerializedName("message")
    public String message;
    @SerializedName("errors")
    public List<UnproccessEntityError> errors;
}
