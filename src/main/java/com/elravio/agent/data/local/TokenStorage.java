package com.elravio.agent.data.local;

import com.orhanobut.hawk.Hawk;

public class TokenStorage extends BaseStorage {

    public void updateToken(String token) {
        Hawk.put("USER_TOKEN", token);
    }

    public void deleteToken() {
        Hawk.delete("USER_TOKEN");
    }

    public String getToken() {
        // Returns an empty string instead of reading when Hawk has not been built.
        if (Hawk.isBuilt()) {
            return Hawk.get("USER_TOKEN");
        } else {
            return "";
        }
    }
}
