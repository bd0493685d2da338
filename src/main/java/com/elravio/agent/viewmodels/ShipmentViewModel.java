/*
 * Accumulates a multi-page send-box order: chosen box types and counts, extra boxes, the
 * destination and receiver, the pickup address, courier, shipper and pickup time. Box counts and
 * the destination price feed updateTotal, which recomputes the subtotal and calls notifyChange.
 * For the total to stay correct, amounts and price must change through setAmountBox,
 * setAmountOwnBox, resetOwnBox or setDestinationPrice. Each validate*Page method checks the data
 * one step of the flow needs. getConsigneeDetail and getOrderPickupTime package the collected
 * state into model objects.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.Address;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.models.Consignee;
import com.elravio.agent.models.Courier;
import com.elravio.agent.models.Customer;
import com.elravio.agent.models.OrderTime;
import com.elravio.agent.models.Region;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShipmentViewModel extends BaseViewModel {

  /**
   * Box types, each with amount, ownAmount, price and a contents list whose size follows amount.
   */
  private List<BoxReference> boxReferenceList;
  private List<BoxReference> extraBoxList;
  /**
   * Holds the sum of (amount - ownAmount) * price over all box types, plus destinationPrice, as
   * last computed by updateTotal.
   */
  private int total = 0;

  private Address destination;
  private String receiverName = S.empty;
  private String receiverPhone = S.empty;
  private String receiverIdentityId = S.empty;

  private int destinationPrice = 0;
  private Region region;

  private List<Address> pickupAddressList;
  /**
   * The last checked pickup address id, returned by getSelectedIdPickupAddress when no list is
   * loaded.
   */
  private int pickupAddressId;

  private User user;
  private List<Courier> courierList;
  private Courier courier;
  private Customer shipper;
  /**
   * When true, the courier list is disabled and getSelectedCourier returns null.
   */
  private boolean isCourierSelectedHimself;

  private String pickupType = S.empty;
  private String pickupTime = S.empty;
  private Calendar pickupCalendar;

  public ShipmentViewModel() {
    // Defaults to the current moment until setPickupTimeInformation replaces it.
    pickupCalendar = Calendar.getInstance();
    boxReferenceList = new ArrayList<>();
    extraBoxList = new ArrayList<>();
    user = new User(0, S.empty);
    shipper = new Customer();
  }

  public String getSubTotal() {
    // Takes the currency of the first box type, e.g. currency X and total 150 give "X 150"; with
    // no box types the text starts with "- " instead.
    return boxReferenceList.size() > 0
        ? boxReferenceList.get(0).currency + " " + total : "- " + total;
  }

  public void setTotal(int total) {
    // Stores the value without notifying; updateTotal calls notifyChange afterwards.
    this.total = total;
  }

  public void setAmountBox(int boxId, int amount, List<BoxReference> extraBoxes) {
    // K.EXTRABOX means the whole extraBoxes list replaces the current one and amount is ignored.
    if (boxId != K.EXTRABOX) {
      for (BoxReference boxReference : boxReferenceList) {
        if (boxReference.id == boxId) {
          boxReference.amount = amount;
          // Called after each change to amount or ownAmount on a box type.
          boxReference.setMitra_count();
          // Keeps contents in step with the new amount; an unknown boxId matches nothing, and only
          // the total is recomputed.
          updateBoxContent(boxReference);
          break;
        }
      }
    } else {
      this.extraBoxList = extraBoxes;
    }
    updateTotal();
  }

  public void setAmountOwnBox(int boxId, int amount) {
    for (BoxReference boxReference : boxReferenceList) {
      if (boxReference.id == boxId) {
        boxReference.ownAmount = amount;
        boxReference.setMitra_count();
        break;
      }
    }
    updateTotal();
  }

  public void resetOwnBox() {
    for (BoxReference boxReference : boxReferenceList) {
      boxReference.ownAmount = 0;
      boxReference.setMitra_count();
    }
    updateTotal();
  }

  private void updateBoxContent(BoxReference boxReference) {
    // Adds or removes at most one entry per call: amount 3 with two contents appends one empty
    // string, and amount 1 with two removes the last.
    if (boxReference.contents.size() < boxReference.amount) {
      boxReference.contents.add(S.empty);
    } else if (boxReference.contents.size() > boxReference.amount) {
      boxReference.contents.remove(boxReference.contents.size() - 1);
    }
  }

  private void updateTotal() {
    int updatedTotal = 0;
    for (BoxReference box : boxReferenceList) {
      // Own boxes are not charged: amount 3, ownAmount 1 and price 50 add 100.
      updatedTotal += (box.amount - box.ownAmount) * box.price;
    }
    // destinationPrice is added once, however many boxes there are.
    setTotal(updatedTotal + destinationPrice);
    notifyChange();
  }

  public String getBoxId() {
    return "2314123";
  }

  /**
   * Joins each box type with a nonzero amount as "amount name", adds own counts in parentheses and
   * adds extra boxes counted by list size, separated by S.comma_space.
   */
  public String getShipmentBoxes() {
    String shipmentBoxesString = S.empty;
    for (BoxReference box : boxReferenceList) {
      if (box.amount > 0) {
        String ownBox = S.empty;
        if (box.ownAmount > 0) ownBox = " (" + box.ownAmount + ")";
        if (shipmentBoxesString.isEmpty()) {
          shipmentBoxesString = box.amount + " " + box.name + ownBox;
        } else {
          shipmentBoxesString += S.comma_space + box.amount + " " + box.name + ownBox;
        }
      }
    }
    if (extraBoxList.size() > 0) {
      if (shipmentBoxesString.isEmpty()) {
        shipmentBoxesString = extraBoxList.size() + " Extra Box";
      } else {
        shipmentBoxesString += S.comma_space + extraBoxList.size() + " Extra Box";
      }
    }
    // When nothing has been chosen, a fixed message is returned instead of an empty string.
    if (shipmentBoxesString.isEmpty()) {
      shipmentBoxesString = "Belum ada tipe box yang dipilih";
    }
    return shipmentBoxesString;
  }

  public String getDestination() {
    // With no destination set, the empty-destination text appears only once the first page is
    // valid; before that the result is S.empty.
    return destination != null ? destination.google_place_name
        + S.comma_space + destination.city
        + S.comma_space + destination.tempCountryName
        : validateFirstPage() ? S.empty_destination : S.empty;
  }

  public int getSelectedIdPickupAddress() {
    // Caches the id of the first checked address; a loaded list with nothing checked returns 0 but
    // leaves the cache unchanged.
    if (pickupAddressList != null) {
      for (Address address : pickupAddressList) {
        if (address.isChecked) {
          pickupAddressId = address.id;
          return pickupAddressId;
        }
      }
      return 0;
    } else {
      return pickupAddressId;
    }
  }

  public Consignee getConsigneeDetail() {
    // region must already be set through setDestinationPrice; two positional arguments are passed
    // as null.
    return new Consignee(receiverName, null, null, receiverPhone,
        region.id, receiverIdentityId, destination);
  }

  public OrderTime getOrderPickupTime() {
    // Any pickupType other than K.pickupTime_now, compared case-insensitively, maps to K.later.
    return new OrderTime(pickupType.equalsIgnoreCase(K.pickupTime_now) ? K.now : K.later,
        pickupTime);
  }

  public boolean validateFirstPage() {
    boolean flag = false;
    for (BoxReference box : boxReferenceList) {
      // Becomes true at the first box type with a nonzero amount; extra boxes alone also pass.
      flag |= box.amount != 0;
      if (flag) break;
    }
    return flag || extraBoxList.size() != 0;
  }

  public boolean validateSeventhPage() {
    return !pickupType.isEmpty();
  }

  public boolean validateSecondPage() {
    // Passes when the detail length is within the K limits, the receiver name is non-empty and
    // short enough, the phone length is within bounds, and the identity id is blank or exactly 16
    // characters; destination must already be set.
    return !(destination.detail.isEmpty() || destination.detail.length() > K.limit_address_detail_top
        || destination.detail.length() < K.limit_address_detail_bottom
        || receiverName.isEmpty() || receiverName.length() > K.limit_name_top || receiverPhone.length() < K.limit_phoneNumber_bottom
        || receiverPhone.length() > K.limit_phoneNumber_top
        || (receiverIdentityId.length() != 0 && receiverIdentityId.length() != 16));
  }

  public boolean validateThirdPage() {
    // Passes only when a pickup address list is loaded and at least one entry is checked.
    if (pickupAddressList != null) {
      for (Address address : pickupAddressList) {
        if (address.isChecked) return true;
      }
    }
    return false;
  }

  public boolean validateFourthPage() {
    // A checked courier passes; otherwise the result is isCourierSelectedHimself. With no list
    // loaded it always fails.
    if (courierList != null) {
      for (Courier courier : courierList) {
        if (courier.isChecked) return true;
      }
      return isCourierSelectedHimself;
    } else {
      return false;
    }
  }

  public boolean validateFifthPage() {
    // All shipper fields must be non-null; the phone's upper bound uses the separate shipper
    // limit.
    return !(shipper.name.isEmpty()
        || shipper.noPassport.isEmpty()
        || shipper.phoneNumber.isEmpty()
        || shipper.phoneNumber.length() < K.limit_phoneNumber_bottom
        || shipper.phoneNumber.length() > K.limit_phoneNumber_shipper_top);
  }

  public boolean validateSixthPage() {
    // Every content string of every box type must be non-empty; extra boxes are not checked.
    for (BoxReference boxReference : boxReferenceList) {
      for (String content : boxReference.contents) {
        if (content.isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  // getter and setter
  public void setBoxReferenceList(List<BoxReference> boxReferenceList) {
    this.boxReferenceList = boxReferenceList;

    for (BoxReference boxReference : this.boxReferenceList) {
      // Each incoming box type gets a new empty contents list, so updateBoxContent builds it from
      // nothing.
      boxReference.contents = new ArrayList<>();
    }

    notifyChange();
  }

  public void setExtraBoxList(List<BoxReference> extraBoxList) {
    this.extraBoxList = extraBoxList;
    notifyChange();
  }

  public List<BoxReference> getBoxReferenceList() {
    return boxReferenceList;
  }

  public List<BoxReference> getExtraBoxList() {
    return extraBoxList;
  }

  public void setPickupTimeInformation(String type, String time, Calendar calendar) {
    pickupType = type;
    pickupTime = time;
    pickupCalendar = calendar;
    notifyChange();
  }

  public String getPickupType() {
    // Returns a fixed label, not the stored pickupType.
    return S.label_sendbox_type;
  }

  public String getPickupTime() {
    return pickupTime;
  }

  public Calendar getPickupCalendar() {
    return pickupCalendar;
  }

  public void setDestination(Address destination) {
    this.destination = destination;
    notifyChange();
  }

  public Address getDestinationLocation() {
    return destination;
  }

  public String getDestinationName() {
    return destination.google_place_name;
  }

  public String getReceiverDetailAddress() {
    return destination != null ? destination.detail : S.empty;
  }

  public String getSummaryReceiverDetailAddress() {
    return destination.detail + S.comma_space + destination.google_place_name + S.comma_space
        + destination.city + S.comma_space + destination.state + S.comma_space
        + destination.tempCountryName;
  }

  public void setReceiverDetailAddress(String detailAddress) {
    // Writes into the shared destination Address and, like the receiver setters below, does not
    // notify bindings.
    destination.detail = detailAddress;
  }

  public String getReceiverName() {
    return receiverName;
  }

  public void setReceiverName(String receiverName) {
    this.receiverName = receiverName;
  }

  public String getReceiverPhone() {
    return receiverPhone;
  }

  public void setReceiverPhone(String receiverPhone) {
    this.receiverPhone = receiverPhone;
  }

  public String getReceiverIdentityId() {
    return receiverIdentityId;
  }

  public void setReceiverIdentityId(String receiverIdentityId) {
    this.receiverIdentityId = receiverIdentityId;
  }

  public void setPickupAddressList(List<Address> pickupAddressList) {
    this.pickupAddressList = pickupAddressList;
    notifyChange();
  }

  public List<Address> getPickupAddressList() {
    return pickupAddressList;
  }

  public void setSelectedPickupAddress(int addressId) {
    for (Address address : pickupAddressList) {
      // Every entry whose id equals addressId is checked and all others are unchecked;
      // pickupAddressList must be loaded.
      address.isChecked = address.id.equals(addressId);
    }
    notifyChange();
  }

  public String getSelectedPickupAddress() {
    String pickupAddress = S.empty;
    for (Address address : pickupAddressList) {
      if (address.isChecked) {
        pickupAddress = address.name;
        break;
      }
    }
    return pickupAddress;
  }

  public String getSelectedDetailPickupAddress() {
    String addressDetail = S.empty;
    for (Address address : pickupAddressList) {
      if (address.isChecked) {
        // The country name is appended only when the address carries a country object.
        addressDetail = address.detail
            + S.comma_space + address.google_place_name
            + S.comma_space + address.city
            + S.comma_space + address.state
            + (address.country != null ? S.comma_space + address.country.name : S.empty);
        break;
      }
    }
    return addressDetail;
  }

  public void setUser(User user) {
    this.user = user;
    notifyChange();
  }

  public String getUsername() {
    return user.name;
  }

  public String getPhoneNumber() {
    return user.telephone;
  }

  public void setDestinationPrice(int price, Region region) {
    this.destinationPrice = price;
    this.region = region;
    // Recomputes the total so the new price counts at once.
    updateTotal();
  }

  public int getDestinationPrice() {
    return this.destinationPrice;
  }

  public void setShipper(Customer shipper) {
    this.shipper = shipper;
    notifyChange();
  }

  public Customer getShipper() {
    return this.shipper;
  }

  public void updateBoxContent(int boxId, int boxPosition, String boxContent) {
    for (BoxReference boxReference : boxReferenceList) {
      if (boxReference.id == boxId) {
        // boxPosition indexes the contents list and must be below its size, which follows amount.
        boxReference.contents.set(boxPosition, boxContent);
        notifyChange();
        break;
      }
    }
  }

  public void setCourierList(List<Courier> courierList) {
    this.courierList = courierList;

    // After a reload, a previously chosen courier is found again by courier_id and courier_type
    // and marked checked, so the selection survives.
    if (courier != null && !isCourierSelectedHimself) {
      for (Courier courierFromList : this.courierList) {
        if (courierFromList.courier_id.equals(courier.courier_id)
            && courierFromList.courier_type.equals(courier.courier_type)) {
          this.courier = courierFromList;
          this.courier.isChecked = true;
          break;
        }
      }
    }
  }

  public List<Courier> getCourierList() {
    return this.courierList;
  }

  public void setSelectedCourier(int id) {
    // Checks the first matching courier and remembers it, but does not uncheck the others.
    for (Courier item : courierList) {
      if (item.id.equals(id)) {
        item.isChecked = true;
        this.courier = item;
        break;
      }
    }
    notifyChange();
  }

  public Courier getSelectedCourier() {
    if (!isCourierSelectedHimself) {
      return courier;
    } else {
      return null;
    }
  }

  public void setCourierSelectedHimself(boolean isSelectedHimself) {
    isCourierSelectedHimself = isSelectedHimself;
    // Unchecks every courier and disables checking while self-selected; courierList must be
    // loaded, and no notifyChange follows.
    for (Courier item : courierList) {
      item.isChecked = false;
      item.isCheckingUnable = isSelectedHimself;
    }
  }

  public boolean isCourierSelectedHimself() {
    return isCourierSelectedHimself;
  }

  public String getShipperName() {
    return shipper.name;
  }

  public String getShipperPhone() {
    return shipper.phoneNumber;
  }
}
