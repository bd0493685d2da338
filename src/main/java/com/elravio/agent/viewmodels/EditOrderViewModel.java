/*
 * Holds the order being built across the box, destination, shipper and content pages, with the
 * running price kept in total. Changes to amounts or price go through updateTotal. It adds each
 * box's charged count times its price to destinationPrice and then notifies. getSubTotal and
 * getShipmentBoxes turn this state into summary text, and each validate method checks one page
 * against the K limits. setOrderShipment loads an existing shipment, but copies amounts only into
 * the box objects already set through setBoxReferenceList.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.Address;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.models.Customer;
import com.elravio.agent.models.OrderShipment;
import com.elravio.agent.models.Region;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import java.util.ArrayList;
import java.util.List;

public class EditOrderViewModel extends BaseViewModel {
    /**
     * Cached result of updateTotal. It is changed only there, so it goes stale if amounts or
     * prices change without that call.
     */
    private int total = 0;
    private int destinationPrice = 0;
    OrderShipment orderShipment = new OrderShipment();
    /**
     * Counted by getShipmentBoxes and validateBoxPage, but never added to total, because
     * updateTotal iterates only the shipment's boxes.
     */
    private List<BoxReference> extraBoxList = new ArrayList<>();

    public String getSubTotal() {
        if (orderShipment.getBoxes().size() > 0) {
            // The currency is taken from the first box only. A first box with "MYR" and total 150
            // gives "MYR 150"; with no boxes the result is "- 150".
            return orderShipment.getBoxes().get(0).currency+ " " + total;
        } else return "- " + total;
    }

    private void setTotal(int total) {
        this.total = total;
    }

    // BOX
    public String getBoxId() {
        return "2314123";
    }

    /**
     * boxId is matched against box id, not list index. -1 replaces the extra-box list instead;
     * otherwise extraBoxList is ignored. The total is recomputed in both cases.
     */
    public void setAmountBox(int boxId, int amount, List<BoxReference> extraBoxList) {
        if (boxId != K.EXTRABOX) {
            for (BoxReference boxReference : orderShipment.getBoxes()) {
                if (boxReference.id == boxId) {
                    boxReference.amount = amount;
                    // Only the first box whose id matches is changed, because the loop breaks
                    // after it.
                    boxReference.setMitra_count();
                    // Adds or removes at most one content slot per call. The contents list
                    // therefore tracks amount only when amount moves by one at a time.
                    updateBoxContent(boxReference);
                    break;
                }
            }
        } else {
            this.extraBoxList = extraBoxList;
        }
        updateTotal();
    }

    public void setAmountOwnBox(int boxId, int amount) {
        for (BoxReference boxReference : orderShipment.getBoxes()) {
            if (boxReference.id == boxId) {
                boxReference.ownAmount = amount;
                boxReference.setMitra_count();
                break;
            }
        }
        updateTotal();
    }

    public void resetOwnBox() {
        for (BoxReference boxReference : orderShipment.getBoxes()) {
            boxReference.ownAmount = 0;
            boxReference.setMitra_count();
        }
        updateTotal();
    }

    private void updateBoxContent(BoxReference boxReference) {
        // Example: with 2 contents and amount 3, one S.empty slot is appended; with 3 contents and
        // amount 2, the last entry is dropped; equal sizes leave the list unchanged.
        if (boxReference.contents.size() < boxReference.amount) {
            boxReference.contents.add(S.empty);
        } else if (boxReference.contents.size() > boxReference.amount) {
            boxReference.contents.remove(boxReference.contents.size() - 1);
        }
    }

    private void updateTotal() {
        int updatedTotal = 0;
        for (BoxReference boxReference :
                orderShipment.getBoxes()) {
            // Own boxes are not charged.
            updatedTotal += (boxReference.amount - boxReference.ownAmount) * boxReference.price;
        }
        // Example: a box with amount 3, ownAmount 1 and price 20 adds 40, and with
        // destinationPrice 50 the total becomes 90.
        setTotal(destinationPrice + updatedTotal);
        notifyChange();
    }

    /**
     * Boxes with amount 0 are skipped, and an own-box count is appended in brackets. Box S with
     * amount 2 and own 1, box M with amount 1 and 3 extra boxes give "2 S (1)", "1 M" and "3 Extra
     * Box", joined by S.comma_space.
     */
    public String getShipmentBoxes() {
        String boxes = S.empty;
        for (BoxReference boxReference : orderShipment.getBoxes()) {
            if (boxReference.amount > 0) {
                String ownBox = S.empty;
                if (boxReference.ownAmount > 0) {
                    ownBox = " (" + boxReference.ownAmount + ")";
                }
                if (boxes.isEmpty()) {
                    boxes = boxReference.amount + " " + boxReference.name + ownBox;
                } else
                    boxes = boxes + S.comma_space + boxReference.amount + " " + boxReference.name + ownBox;
            }
        }
        if (extraBoxList.size() > 0) {
            if (boxes.isEmpty()) {
                boxes = extraBoxList.size() + " Extra Box";
            } else {
                boxes = boxes + S.comma_space + extraBoxList.size() + " Extra Box";
            }
        }

        if (boxes.isEmpty()) {
            boxes = "Please choose your box type first";
        }

        return boxes;
    }

    public String getDestination() {
        // The consignee must be non-null. Only a null address falls back to S.empty_destination;
        // null parts inside the address are concatenated as they are.
        return orderShipment.getConsignee().getAddress() != null ? orderShipment.getConsignee().getAddress().google_place_name + S.comma_space + orderShipment.getConsignee().getAddress().city + S.comma_space + orderShipment.getConsignee().getAddress().tempCountryName : S.empty_destination;
    }


    public boolean validateBoxPage() {
        boolean boxValid = false;
        for (BoxReference boxReference :
                orderShipment.getBoxes()) {
            // The non-short-circuit OR keeps the flag true once any box has a nonzero amount.
            boxValid = boxValid | (boxReference.amount != 0);
        }
        return boxValid || extraBoxList.size() != 0;
    }

    public boolean validateConsigneePage() {
        // The consignee address, its detail, the name and the telephone must all be non-null, or
        // this throws. The detail length and telephone length must lie within their K bounds
        // inclusive, and the name must be non-empty and at most K.limit_name_top long. The
        // identity number is not checked.
        return !(
                orderShipment.getConsignee().getAddress().detail.isEmpty() ||
                        orderShipment.getConsignee().getAddress().detail.length() > K.limit_address_detail_top ||
                        orderShipment.getConsignee().getAddress().detail.length() < K.limit_address_detail_bottom ||
                        orderShipment.getConsignee().getName().isEmpty() ||
                        orderShipment.getConsignee().getName().length() > K.limit_name_top ||
                        orderShipment.getConsignee().getTelephone().length() < K.limit_phoneNumber_bottom ||
                        orderShipment.getConsignee().getTelephone().length() > K.limit_phoneNumber_top
        );
    }

    public boolean validateShipperPage() {
        // The shipper phone's upper bound is K.limit_phoneNumber_shipper_top, not the consignee
        // limit. All four shipper fields must be non-null.
        return !(
                orderShipment.getShipper().name.isEmpty() ||
                        orderShipment.getShipper().noPassport.isEmpty() ||
                        orderShipment.getShipper().phoneNumber.isEmpty() ||
                        orderShipment.getShipper().phoneNumber.length() < K.limit_phoneNumber_bottom ||
                        orderShipment.getShipper().phoneNumber.length() > K.limit_phoneNumber_shipper_top
        );
    }

    public boolean validateContentPage() {
        // Stops at the first blank content in any box. Boxes with no content slots, such as those
        // with amount 0, pass.
        boolean isCompleted = true;
        outerloop:
        for (BoxReference boxReference : orderShipment.getBoxes()) {
            for (String content : boxReference.contents) {
                if (content.isEmpty()) {
                    isCompleted = false;
                    break outerloop;
                }
            }
        }
        return isCompleted;
    }

    public void setBoxReferenceList(List<BoxReference> boxReferenceList) {
        this.orderShipment.setBoxes(boxReferenceList);

        for (BoxReference boxReference : this.orderShipment.getBoxes()) {
            // Every box starts with a fresh, empty contents list, so any earlier contents on these
            // objects are discarded.
            boxReference.contents = new ArrayList<>();
        }

        notifyChange();
    }

    public void setExtraBoxList(List<BoxReference> extraBoxList) {
        this.extraBoxList = extraBoxList;
        notifyChange();
    }

    public List<BoxReference> getBoxReferenceList() {
        return orderShipment.getBoxes();
    }

    public List<BoxReference> getExtraBoxList() {
        return extraBoxList;
    }

    // DESTINATION

    public void setDestination(Address destination) {
        this.orderShipment.setConsigneeAddress(destination);
        notifyChange();
    }

    public Address getDestinationLocation() {
        return orderShipment.getConsignee().getAddress();
    }

    public String getDestinationName() {
        // Unlike getReceiverDetailAddress, this getter and the summary below assume the consignee
        // address is set.
        return orderShipment.getConsignee().getAddress().google_place_name;
    }

    public String getReceiverDetailAddress() {
        return orderShipment.getConsignee().getAddress() != null ? orderShipment.getConsignee().getAddress().detail : S.empty;
    }

    public String getSummaryReceiverDetailAddress() {
        return orderShipment.getConsignee().getAddress().detail +
                S.comma_space +
                orderShipment.getConsignee().getAddress().google_place_name +
                S.comma_space +
                orderShipment.getConsignee().getAddress().city +
                S.comma_space +
                orderShipment.getConsignee().getAddress().state +
                S.comma_space +
                orderShipment.getConsignee().getAddress().tempCountryName;
    }

    public void setReceiverDetailAddress(String detailAddress) {
        // These receiver setters and setLatLong do not call notifyChange, so bound views are not
        // refreshed by them.
        orderShipment.getConsignee().getAddress().detail = detailAddress;
    }

    public String getReceiverName() {
        return orderShipment.getConsignee().getName();
    }

    public void setReceiverName(String receiverName) {
        orderShipment.setConsigneeName(receiverName);
    }

    public String getReceiverPhone() {
        return orderShipment.getConsignee().getTelephone();
    }

    public void setReceiverPhone(String receiverPhone) {
        orderShipment.setConsigneePhone(receiverPhone);
    }

    public String getReceiverIdentityId() {
        return orderShipment.getConsignee().getNo_ktp();
    }

    public void setReceiverIdentityId(String receiverIdentityId) {
        orderShipment.setConsigneeIdCard(receiverIdentityId);
    }

    public void setDestinationPrice(int price, Region region) {
        // Recomputes total right away so the new destination price shows in the subtotal.
        this.destinationPrice = price;
        orderShipment.setConsigneeRegion(region);
        updateTotal();
    }

    public int getDestinationPrice() {
        return destinationPrice;
    }

    //SHIPPER
    public void setShipper(Customer shipper) {
        this.orderShipment.setShipper(shipper);
        notifyChange();
    }

    public Customer getShipper() {
        return this.orderShipment.getShipper();
    }

    public void updateBoxContent(int id, int position, String content) {
        for (BoxReference boxReference : orderShipment.getBoxes()) {
            if (boxReference.id == id) {
                // position must lie within the box's current contents size, or List.set throws
                // IndexOutOfBoundsException.
                boxReference.contents.set(position, content);
                notifyChange();
                break;
            }
        }
    }

    public String getShipperName() {
        return this.orderShipment.getShipper().name;
    }

    public String getShipperPhone() {
        return this.orderShipment.getShipper().phoneNumber;
    }

    private void updateBoxReferenceList(List<BoxReference> updatedBoxReferenceList) {
        // Boxes are matched by id value. Updated boxes with no match are ignored, and a matched
        // box takes the same contents list object rather than a copy.
        for (BoxReference updatedBox : updatedBoxReferenceList) {
            for (BoxReference currentBox : orderShipment.getBoxes()) {
                if (updatedBox.id.equals(currentBox.id)) {
                    currentBox.amount = updatedBox.amount;
                    currentBox.ownAmount = updatedBox.ownAmount;
                    currentBox.contents = updatedBox.contents;
                }
            }
        }
        updateTotal();
    }

    public void setOrderShipment(OrderShipment orderShipment) {
        List<BoxReference> boxReferenceList = this.orderShipment.getBoxes();
        // Must be read before setBoxes below replaces the incoming shipment's own box list.
        List<BoxReference> boxList = orderShipment.getBoxes();

        // keep the current box references and copy the amounts and contents of the new shipment into them
        this.orderShipment = orderShipment;
        this.orderShipment.setBoxes(boxReferenceList);
        updateBoxReferenceList(boxList);
        // The consignee address must be non-null. Without a country object, the code and name fall
        // back to K.COUNTRY_CODE_INDONESIA and "Indonesia". destinationPrice is left as it was.
        if (orderShipment.getConsignee().getAddress().country != null) {
            orderShipment.getConsignee().getAddress().country_code = orderShipment.getConsignee().getAddress().country.code;
            orderShipment.getConsignee().getAddress().tempCountryName = orderShipment.getConsignee().getAddress().country.name;
        } else {
            orderShipment.getConsignee().getAddress().country_code = K.COUNTRY_CODE_INDONESIA;
            orderShipment.getConsignee().getAddress().tempCountryName = "Indonesia";
        }

    }

    public OrderShipment getOrderShipment() {
        return this.orderShipment;
    }

    public void setLatLong(double latitude, double longitude) {
        this.orderShipment.setLatitude(latitude);
        this.orderShipment.setLongitude(longitude);
    }
}
