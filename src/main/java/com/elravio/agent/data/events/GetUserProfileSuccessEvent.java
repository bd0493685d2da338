/*
 * Event object carrying one User in a public field for receivers.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.User;

public class GetUserProfileSuccessEvent extends BaseEvent {
    public User user;

    public GetUserProfileSuccessEvent(User user) {
        this.user = user;
    }
}
