/*
 * Plain holder for registration values without Gson annotations, filled through a
 * fourteen-argument constructor.
 */
package com.elravio.agent.models;

import java.util.List;

public class RegisterForm {
    public String name;
    public String email;
    public String country_code;
    public String telephone;
    public String password;
    public String password_confirmation;
    public String job;
    public String date_birthday;
    public String gender;
    public String id_card_type;
    public String id_card_number;
    public String id_card_file;
    public List<Address> addresses;
    public String onesignal_id;

    /**
     * Parameters come in a different order from the fields: country_code and job follow
     * id_card_file, so callers must pass them by this signature, not by field order. Every value
     * is stored as given, including the addresses list reference.
     */
    public RegisterForm(String name, String email, String telephone, String password, String password_confirmation, String date_birthday, String gender, String id_card_type, String id_card_number, String id_card_file, String country_code, String job, List<Address> addresses,String onesignal_id) {
        this.name = name;
        this.email = email;
        this.telephone = telephone;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.date_birthday = date_birthday;
        this.gender = gender;
        this.id_card_type = id_card_type;
        this.id_card_number = id_card_number;
        this.id_card_file = id_card_file;
        this.country_code = country_code;
        this.job = job;
        this.addresses = addresses;
        this.onesignal_id = onesignal_id;
    }
}
