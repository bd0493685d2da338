/*
 * Event for a two-step form: the five-argument constructor fills step one and sets page to 1, the
 * seven-argument one fills step two and sets page to 2, and both set country_id. The no-argument
 * constructor leaves page at 0 and every string null.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Address;

import java.util.ArrayList;
import java.util.List;

public class RegisterEvent extends BaseEvent {
    public int page;

    public String name;
    public String email;
    public String telephone;
    public String password;
    public String password_confirmation;
    public String country_id;

    public String date_birthday;
    public String gender;
    public String id_card_type;
    public String id_card_number;
    public String job;
    /**
     * Starts as an empty list so step-one events have a non-null list; the step-two constructor
     * replaces it with the caller's list, which may be null.
     */
    public List<Address> addresses = new ArrayList<>();
    public String address;
    public String id_card_file;

    public RegisterEvent() {

    }

    public RegisterEvent(String name, String email, String telephone, String password, String country_id) {
        this.page = 1;
        this.name = name;
        this.email = email;
        this.telephone = telephone;
        this.password = password;
        // The confirmation is copied from the password, so the two always match in this form.
        this.password_confirmation = password;
        this.country_id = country_id;
    }

    public RegisterEvent(String date_birthday, String gender, String id_card_type, String id_card_number, String job,
                         List<Address> addresses, String country_id) {
        this.page = 2;
        this.date_birthday = date_birthday;
        this.gender = gender;
        this.id_card_type = id_card_type;
        this.id_card_number = id_card_number;
        this.job = job;
        this.addresses = addresses;
        this.country_id = country_id;
    }
}
