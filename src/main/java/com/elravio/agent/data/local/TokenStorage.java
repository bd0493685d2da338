/*
 * Stores, reads and removes a single token string in Hawk under K.USER_TOKEN.
 */
package com.elravio.agent.data.local;

import com.elravio.agent.utils.constants.K;
import com.orhanobut.hawk.Hawk;

public class TokenStorage extends BaseStorage {

    public void updateToken(String token) {
        Hawk.put(K.USER_TOKEN, token);
    }

    public void deleteToken() {
        Hawk.delete(K.USER_TOKEN);
    }

    public String getToken() {
        // Before Hawk is built, returns an empty string instead of reading storage.
        if (Hawk.isBuilt()) {
            return Hawk.get(K.USER_TOKEN);
        } else {
            return "";
        }
    }
}
