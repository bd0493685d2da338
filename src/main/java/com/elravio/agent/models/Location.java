/*
 * Wraps a place name, a detail line and an android.location.Address so they can be passed as a
 * Parcelable. The coordinate, province, city, state and country accessors all read or write that
 * one Address object, and only getProvince and getCity check it for null. writeToParcel and the
 * Parcel constructor must keep the same field order, since values are read back by position.
 */
package com.elravio.agent.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.elravio.agent.utils.constants.S;

public class Location implements Parcelable {

    private String name;
    private String addressDetail;
    public android.location.Address address;

    /**
     * The casts throw ClassCastException for any CharSequence that is not a String, such as styled
     * text; null passes through unchanged.
     */
    public Location(CharSequence name, CharSequence addressDetail, android.location.Address address) {
        this.name = (String) name;
        this.addressDetail = (String) addressDetail;
        this.address = address;
    }

    /**
     * Reads name, detail and address in the order writeToParcel wrote them; reordering either side
     * mixes up the values.
     */
    protected Location(Parcel in) {
        name = in.readString();
        addressDetail = in.readString();
        address = in.readParcelable(android.location.Address.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(CharSequence name) {
        this.name = (String) name;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(CharSequence addressDetail) {
        this.addressDetail = (String) addressDetail;
    }

    /**
     * Dereferences address directly, so the coordinate getters and setters need a non-null
     * address.
     */
    public double getLatitude() {
        return address.getLatitude();
    }

    public void setLatitude(double latitude) {
        address.setLatitude(latitude);
    }

    public double getLongitude() {
        return address.getLongitude();
    }

    public void setLongitude(double longitude) {
        address.setLongitude(longitude);
    }

    /**
     * Prefers the admin area and falls back to the second address line when it is null; a null
     * address gives S.empty_unknown.
     */
    public String getProvince() {
        return address == null ? S.empty_unknown :
                address.getAdminArea() != null ? address.getAdminArea() : address.getAddressLine(1);
    }

    public void setProvince(String province) {
        this.address.setAdminArea(province);
    }

    /**
     * Same pattern at the next level down: sub-admin area first, then the first address line.
     */
    public String getCity() {
        return address == null ? S.empty_unknown :
                address.getSubAdminArea() != null ? address.getSubAdminArea() : address.getAddressLine(0);
    }

    public void setCity(String city) {
        this.address.setSubAdminArea(city);
    }

    /**
     * Reads the same value as getProvince but needs address to be non-null.
     */
    public String getState() {
        return address.getAdminArea() != null ? address.getAdminArea() : address.getAddressLine(1);
    }

    /**
     * setState and setProvince both write the admin area, so each overwrites the other.
     */
    public void setState(String state) {
        this.address.setAdminArea(state);
    }

    public String getCountry() {
        return address.getCountryName();
    }

    public void setCountry(String country) {
        this.address.setCountryName(country);
    }

    public String getCountryCode() {
        return address.getCountryCode();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(addressDetail);
        parcel.writeParcelable(address, flags);
    }
}
