/*
 * Holds a user id and password and passes them to DataManager.login with S.empty as the third
 * argument.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.data.DataManager;
import com.elravio.agent.utils.constants.S;

public class AuthViewModel extends BaseViewModel {
    String userId;
    String password;

    public void login() {
        DataManager.login(userId, password, S.empty);
    }

}
