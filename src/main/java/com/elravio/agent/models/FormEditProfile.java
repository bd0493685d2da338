/*
 * Plain holder for profile edit values, filled only through its eight-argument constructor, which
 * copies each argument into the field of the same name. Seven of the field names match JSON keys
 * that Owner declares; profile_picture has no counterpart there.
 */
package com.elravio.agent.models;

public class FormEditProfile {
    public String name;
    public String date_birthday;
    public String gender;
    public String id_card_type;
    public String id_card_number;
    public String id_card_file;
    public String job;
    public String profile_picture;

    public FormEditProfile(String name,
                           String date_birthday,
                           String gender,
                           String id_card_type,
                           String id_card_number,
                           String id_card_file,
                           String job,
                           String profile_picture) {
        this.name = name;
        this.date_birthday = date_birthday;
        this.gender = gender;
        this.id_card_type = id_card_type;
        this.id_card_number = id_card_number;
        this.id_card_file = id_card_file;
        this.job = job;
        this.profile_picture = profile_picture;
    }

}
