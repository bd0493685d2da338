/*
 * Exposes one Customer's name, passport number, phone and email for two-way binding. Setters write
 * straight into the wrapped object and then notify, so anyone else holding the same Customer sees
 * the edits. The constructor does not notify. setShipper swaps the object and refreshes every
 * binding. Every accessor dereferences shipper, so it must not be null.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.Customer;

public class CustomerInfoViewModel extends BaseViewModel {
    private Customer shipper;

    public CustomerInfoViewModel(Customer shipper) {
        this.shipper = shipper;
    }

    public void setShipper(Customer shipper) {
        this.shipper = shipper;
        notifyChange();
    }

    public Customer getShipper() {
        return shipper;
    }

    public String getName() {
        return shipper.name;
    }

    public void setName(String name) {
        this.shipper.name = name;
        notifyChange();
    }

    public String getNoPassport() {
        return shipper.noPassport;
    }

    public void setNoPassport(String noPassport) {
        this.shipper.noPassport = noPassport;
        notifyChange();
    }

    public String getPhoneNumber() {
        return shipper.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.shipper.phoneNumber = phoneNumber;
        notifyChange();
    }

    public String getEmail() {
        return shipper.email;
    }

    public void setEmail(String email) {
        this.shipper.email = email;
        notifyChange();
    }
}
