/*
 * Collects a shipment destination while the user fills in a form: an Address built up from place
 * details, zip code and free-text detail, plus the receiver's name, phone and identity id. Every
 * setter calls notifyChange so the bound form refreshes. getName and getLocality join address
 * parts with S.comma_space and fall back to S.empty once the address has been set to null.
 */
package com.elravio.agent.viewmodels;

import android.view.View;

import com.elravio.agent.models.Address;
import com.elravio.agent.utils.constants.S;

public class ShipmentDestinationViewModel extends BaseViewModel {

  private Address address;
  private String receiverName;
  private String receiverPhone;
  private String receiverIdentityId;
  private boolean isShowDetail;

  public ShipmentDestinationViewModel() {
    // Starts with a fresh Address so setDetailInformation, setZipCode and setAddress can write
    // fields before any location has been chosen.
    address = new Address(0);
  }

  public Address getLocation() {
    return address;
  }

  public void setLocation(Address address) {
    this.address = address;
    notifyChange();
  }

  public String getName() {
    return address != null ? address.google_place_name + S.comma_space + address.city : S.empty;
  }

  public String getLocality() {
    return address != null ? address.state + S.comma_space + address.tempCountryName : S.empty;
  }

  public String getAddress() {
    return address.detail;
  }

  public void setAddress(String detail) {
    this.address.detail = detail;
    notifyChange();
  }

  public String getReceiverName() {
    return receiverName;
  }

  public void setReceiverName(String receiverName) {
    this.receiverName = receiverName;
    notifyChange();
  }

  public String getReceiverPhone() {
    return receiverPhone;
  }

  public void setReceiverPhone(String receiverPhone) {
    this.receiverPhone = receiverPhone;
    notifyChange();
  }

  public void setReceiverIdentityId(String receiverIdentityId) {
    this.receiverIdentityId = receiverIdentityId;
    notifyChange();
  }

  public String getReceiverIdentityId() {
    return receiverIdentityId;
  }

  public void setShowDetail(boolean showDetail) {
    isShowDetail = showDetail;
    notifyChange();
  }

  public int getDetailDestinationInformation() {
    // setShowDetail(true) gives VISIBLE and false gives GONE for the detail section.
    return isShowDetail ? View.VISIBLE : View.GONE;
  }

  public void setDetailInformation(String name, String city, String state, String country,
      Double latitude, Double longitude, String countryCode) {
    // The place name fills both name and google_place_name, and the country goes to
    // tempCountryName, which getLocality reads.
    address.name = name;
    address.google_place_name = name;
    address.city = city;
    address.state = state;
    address.latitude = latitude;
    address.longitude = longitude;
    address.tempCountryName = country;
    address.country_code = countryCode;
    notifyChange();
  }

  public void setZipCode(String zipCode) {
    address.zipcode = zipCode;
    notifyChange();
  }
}
