/*
 * Edits one User's profile for binding. The name is stored on the user and mirrored to its owner,
 * while birthday, gender, job and ID-card fields live only on the owner. Every accessor
 * dereferences mUser, so setUser must run first.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.User;
import com.elravio.agent.utils.ValidationUtils;
import com.elravio.agent.utils.constants.S;

public class EditProfileViewModel extends BaseViewModel {
    private User mUser;

    public void setUser(User user) {
        this.mUser = user;
        notifyChange();
    }

    public User getUser() {
        return this.mUser;
    }

    public void setName(String name) {
        this.mUser.name = name;
        // Name is the only field written to both the user and the owner, so it still updates when
        // there is no owner.
        if (this.mUser.owner != null) {
            this.mUser.owner.name = name;
        }
        notifyChange();
    }

    public void setBirthdayDate(String birthdayDate) {
        // With no owner, the value is dropped silently, yet notifyChange still runs; the other
        // owner-only setters behave the same way.
        if (this.mUser.owner != null) {
            this.mUser.owner.date_birthday = birthdayDate;
        }
        notifyChange();
    }

    public void setGender(String gender) {
        if (this.mUser.owner != null) {
            this.mUser.owner.gender = gender;
        }
        notifyChange();
    }

    public void setJob(String job) {
        if (this.mUser.owner != null) {
            this.mUser.owner.job = job;
        }
        notifyChange();
    }

    public void setIdCardType(String idCardType) {
        if (this.mUser.owner != null) {
            this.mUser.owner.id_card_type = idCardType;
        }
        notifyChange();
    }

    public void setIdCardNumber(String idCardNumber) {
        if (this.mUser.owner != null) {
            this.mUser.owner.id_card_number = idCardNumber;
        }
        notifyChange();
    }

    public String getId() {
        return String.valueOf(this.mUser.id);
    }

    public String getName() {
        return this.mUser.name;
    }

    public String getProfilePicture() {
        // Returned without a null check, unlike the owner fields below.
        return this.mUser.profile_picture;
    }

    public String getGender() {
        if (this.mUser.owner != null) {
            // Falls back to S.empty both when the owner is missing and when
            // ValidationUtils.isObjectExist rejects the field; the getters below follow the same
            // rule.
            return ValidationUtils.isObjectExist(this.mUser.owner.gender) ? this.mUser.owner.gender : S.empty;
        } else {
            return S.empty;
        }
    }

    public String getBirthdayDate() {
        if (this.mUser.owner != null) {
            return ValidationUtils.isObjectExist(this.mUser.owner.date_birthday) ? this.mUser.owner.date_birthday : S.empty;
        } else {
            return S.empty;
        }
    }

    public String getJob() {
        if (this.mUser.owner != null) {
            return ValidationUtils.isObjectExist(this.mUser.owner.job) ? this.mUser.owner.job : S.empty;
        } else {
            return S.empty;
        }
    }

    public String getIdCardType() {
        if (this.mUser.owner != null) {
            return ValidationUtils.isObjectExist(this.mUser.owner.id_card_type) ? this.mUser.owner.id_card_type : S.empty;
        } else {
            return S.empty;
        }
    }

    public String getIdCardNumber() {
        if (this.mUser.owner != null) {
            return ValidationUtils.isObjectExist(this.mUser.owner.id_card_number) ? this.mUser.owner.id_card_number : S.empty;
        } else {
            return S.empty;
        }
    }

    public String getIdCardFile() {
        if (this.mUser.owner != null) {
            return ValidationUtils.isObjectExist(this.mUser.owner.id_card_file) ? this.mUser.owner.id_card_file : S.empty;
        } else {
            return S.empty;
        }
    }
}
