/*
 * Wraps the User given at construction and returns that user's name, and its id as a String,
 * reading both again on each call.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.User;

public class UserViewModel extends BaseViewModel {

    private User user;

    public UserViewModel(User user) {
        this.user = user;
    }

    public String getName() {
        return user.getName();
    }

    public String getId() {
        return String.valueOf(user.getId());
    }
}
