/*
 * Carries a list of Address models; the list reference is stored as given, not copied.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Address;

import java.util.List;

public class GetAddressListSuccessEvent extends BaseEvent{

    public List<Address> addressList;

    public GetAddressListSuccessEvent(List<Address> addressList) {
        this.addressList = addressList;
    }
}
