/*
 * Gson model of a box kind with dimensions, price, currency, content list and two counts read from
 * "count" and "own_count". setMitra_count derives mitra_count from those two counts and has to be
 * called again after either changes, since nothing else updates it.
 */
package com.elravio.agent.models;

import com.elravio.agent.utils.constants.S;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BoxReference implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("length")
    public Integer length;
    @SerializedName("width")
    public Integer width;
    @SerializedName("height")
    public Integer height;
    @SerializedName("price")
    public Integer price;
    @SerializedName("currency")
    public String currency;
    @SerializedName("contents")
    public List<String> contents;
    @SerializedName("count")
    public int amount = 0;
    @SerializedName("own_count")
    public int ownAmount = 0;
    public int mitra_count = 0;
    public boolean isOwnBoxShow;

    /**
     * Builds an entry named "Extra Box" with the given id and every size and the price set to
     * zero; amount and ownAmount keep their 0 initializers.
     */
    public BoxReference(int id) {
        this.id = id;
        this.name = "Extra Box";
        this.type = S.empty;
        this.length = 0;
        this.width = 0;
        this.height = 0;
        this.price = 0;
        this.currency = S.empty;
    }

    /**
     * Example: amount 5 and ownAmount 2 give mitra_count 3; if ownAmount exceeds amount the result
     * is negative.
     */
    public void setMitra_count() {
        mitra_count = amount - ownAmount;
    }

}
