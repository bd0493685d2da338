/*
 * Wraps one Address for an address form. setAddress copies the country object's name into
 * tempCountryName, and display getters read that copy. The getters are null-safe and fall back to
 * S.empty. The setters write into the same Address object and notify, so setAddress must be called
 * before any setter. validate decides whether the form can be submitted.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.Address;
import com.elravio.agent.utils.ValidationUtils;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

public class CreateAddressViewModel extends BaseViewModel {
    private Address address;


    public void setAddress(Address address) {
        // When country is null, tempCountryName keeps whatever value the incoming address already
        // had.
        if (address.country != null) {
            address.tempCountryName = address.country.name;
        }
        this.address = address;
        notifyChange();
    }

    public Address getAddress() {
        return address;
    }

    public String getDetailName() {
        String detailName;
        if (address != null) {
            String placeName = ValidationUtils.isObjectExist(address.google_place_name) ? address.google_place_name : S.empty;
            String cityName = ValidationUtils.isObjectExist(address.city) ? address.city : S.empty;
            // Both parts are always joined with S.comma_space, so the separator still appears when
            // the place name or city is missing.
            detailName = placeName + S.comma_space + cityName;
        } else {
            detailName = S.empty;
        }
        return detailName;
    }

    public String getLocality() {
        String localityName;
        if (address != null) {
            String province = ValidationUtils.isObjectExist(address.state) ? address.state : S.empty;
            String country = ValidationUtils.isObjectExist(address.tempCountryName) ? address.tempCountryName : S.empty;
            // Built the same way as the detail name, from state and the copied country name, so a
            // missing part leaves only the separator beside the other.
            localityName = province + S.comma_space + country;
        } else {
            localityName = S.empty;
        }
        return localityName;
    }

    public String getName() {
        String data;
        if (address != null) {
            data = ValidationUtils.isObjectExist(address.name) ? address.name : S.empty;
        } else {
            data = S.empty;
        }
        return data;
    }

    public void setName(String name) {
        // Dereferences address directly, so this and the other setters need setAddress to have run
        // first.
        this.address.name = name;
        notifyChange();
    }

    public String getDetailAddress() {
        String data;
        if (address != null) {
            data = ValidationUtils.isObjectExist(address.detail) ? address.detail : S.empty;
        } else {
            data = S.empty;
        }
        return data;
    }

    public void setDetailAddress(String detailAddress) {
        this.address.detail = detailAddress;
        notifyChange();
    }

    public boolean validate() {
        // Name, place name, city, state and detail must all be non-empty. The detail length must
        // lie within K.limit_address_detail_bottom and K.limit_address_detail_top inclusive.
        // Zipcode, coordinates and country are not checked.
        if (address == null ||
                address.name == null ||
                address.name.isEmpty() ||
                address.google_place_name == null ||
                address.google_place_name.isEmpty() ||
                address.city == null ||
                address.city.isEmpty() ||
                address.state == null ||
                address.state.isEmpty() ||
                address.detail == null ||
                address.detail.isEmpty() ||
                address.detail.length() < K.limit_address_detail_bottom ||
                address.detail.length() > K.limit_address_detail_top) {
            return false;
        }
        return true;
    }

    /**
     * state goes to address.state and country to tempCountryName, not to the country object.
     */
    public void setDetailInformation(String detailName, String city, String state,
                                     String country, Double latitude, Double longitude,
                                     String country_code) {
        // Overwrites all location fields at once. Callers must pass every value, because a null
        // argument clears the field it targets.
        address.google_place_name = detailName;
        address.city = city;
        address.state = state;
        address.latitude = latitude;
        address.longitude = longitude;
        address.tempCountryName = country;
        address.country_code = country_code;
        notifyChange();
    }

    public void setZipCode(String zipcode) {
        this.address.zipcode = zipcode;
        notifyChange();
    }
}
