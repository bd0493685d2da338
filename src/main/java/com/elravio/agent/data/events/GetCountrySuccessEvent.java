/*
 * Carries one Country model, stored exactly as given, for receivers to read.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Country;

public class GetCountrySuccessEvent extends BaseEvent{

    public Country country;

    public GetCountrySuccessEvent(Country country) {
        this.country = country;
    }
}
