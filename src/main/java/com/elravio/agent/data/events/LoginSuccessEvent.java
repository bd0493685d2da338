/*
 * Event object carrying a token string in a public field.
 */
package com.elravio.agent.data.events;

public class LoginSuccessEvent extends BaseEvent {
    public String token;

    public LoginSuccessEvent(String token) {
        this.token = token;
    }
}
