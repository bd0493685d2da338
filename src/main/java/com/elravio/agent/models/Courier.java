/*
 * Gson model of a courier. The flag constructor sets courier_id to 0 when isEmpty is true and to
 * null otherwise, and sets type, picture, address and telephone to S.empty, while name gets
 * S.empty from its initializer.
 */
package com.elravio.agent.models;

import com.elravio.agent.utils.constants.S;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Courier implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("courier_id")
    public Integer courier_id;
    @SerializedName("courier_type")
    public String courier_type;
    @SerializedName("profile_picture")
    public String profile_picture;
    @SerializedName("name")
    public String name = S.empty;
    @SerializedName("address")
    public String address;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("is_me")
    public boolean is_me;

    public boolean isChecked;
    public boolean isCheckingUnable;

    public Courier(boolean isEmpty) {

        // The conditional is typed Integer, so the false branch stores null without unboxing and
        // cannot throw.
        this.courier_id = isEmpty ? 0 : null;
        this.courier_type = S.empty;
        this.profile_picture = S.empty;

        this.address = S.empty;
        this.telephone = S.empty;

    }

}
