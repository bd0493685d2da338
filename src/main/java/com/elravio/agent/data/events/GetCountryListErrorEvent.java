/*
 * Carries a plain public message in a BaseEvent, with no response code or Throwable mapping.
 */
package com.elravio.agent.data.events;

public class GetCountryListErrorEvent extends BaseEvent{

    public String message;

    public GetCountryListErrorEvent(String message) {
        this.message = message;
    }
}
