/*
 * Presents one Address as a pickup-address list row. The row position decides whether the status
 * label shows, and setAddressName writes back into the Address object.
 */
package com.elravio.agent.viewmodels;

import android.view.View;

import com.elravio.agent.models.Address;
import com.elravio.agent.utils.constants.S;

public class PickupAddressViewModel extends BaseViewModel {
    private Address address;
    private int position;

    public PickupAddressViewModel(Address address, int position) {
        this.address = address;
        this.position = position;
    }

    public void setAddress(Address address, int position) {
        this.address = address;
        this.position = position;
        notifyChange();
    }

    public String getDetail() {
        // detail must be non-null; when it is empty the text falls back to city, state and, if a
        // country is set, its name, joined with S.comma_space.
        return address.detail.isEmpty() ?
                (address.country != null ? address.city + S.comma_space + address.state + S.comma_space + address.country.name :
                        address.city + S.comma_space + address.state) : address.detail;
    }

    public String getFullAddress() {
        // Joins detail, google_place_name, city, state and country name (when a country is set) with S.comma_space.
        return address.detail + S.comma_space + address.google_place_name + S.comma_space + address.city + S.comma_space +
                address.state + (address.country != null ? S.comma_space + address.country.name : S.empty);
    }

    public String getName() {
        return address.name;
    }

    public String getStatus() {
        return "ALAMAT UTAMA";
    }

    public int getStatusVisibility() {
        // Only the first row, position 0, shows the status label.
        return position == 0 ? View.VISIBLE : View.GONE;
    }

    public String getLocationName() {
        return "";
    }

    public String getLocality() {
        return "";
    }

    public String getAddressName() {
        return "";
    }

    public void setAddressName(String addressName) {
        // Writes straight into the Address object held by reference, so every holder of it sees
        // the new name; no notifyChange follows.
        this.address.name = addressName;
    }
}
