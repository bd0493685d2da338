/*
 * Carries one Customer, held in the shipper field exactly as given.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Customer;

public class CustomerInfoEvent extends BaseEvent{

    public Customer shipper;

    public CustomerInfoEvent(Customer shipper) {
        this.shipper = shipper;
    }
}
