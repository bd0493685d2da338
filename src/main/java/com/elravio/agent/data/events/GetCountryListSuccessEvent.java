/*
 * Carries a list of Country models; the list reference is stored as given, not copied.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Country;

import java.util.List;

public class GetCountryListSuccessEvent extends BaseEvent{

    public List<Country> countryList;

    public GetCountryListSuccessEvent(List<Country> countryList) {
        this.countryList = countryList;
    }
}
