/*
 * Turns one OrderDetail into the text and View visibility values an order-detail screen binds to.
 * Most text getters branch on order_type: a buy-box order takes its sender data from delivery, a
 * send-box order from shipment.shipper_address, and any other or null type yields S.empty_strip.
 * Receiver getters apply only to send-box orders, and agent getters also need isMitraOrder. The
 * two role flags fixed at construction, the order status and the first history entry decide which
 * action buttons show, while two toggled flags expand or collapse the sender and receiver
 * sections.
 */
package com.elravio.agent.viewmodels;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.elravio.agent.R;
import com.elravio.agent.models.OrderDetail;
import com.elravio.agent.utils.CalendarUtils;
import com.elravio.agent.utils.ValidationUtils;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.bumptech.glide.Glide;

public class OrderDetailViewModel extends BaseViewModel {
    /**
     * Role flags fixed at construction; with status they gate the send-box view, the update and
     * edit buttons and the agent details.
     */
    private boolean isMitraOrder;
    private boolean isMyOrder;
    private OrderDetail orderDetail;
    /**
     * Section expansion state, flipped by setSenderDetailExpand and setReceiverDetailExpand and
     * read by the visibility getters.
     */
    private boolean isSenderDetailExpand;
    private boolean isReceiverDetailExpand;

    public OrderDetailViewModel(boolean isMitraOrder, boolean isMyOrder) {
        // A fresh OrderDetail gives the getters an object to read before setOrderDetail supplies
        // the loaded one; both sections start expanded.
        this.orderDetail = new OrderDetail();
        this.isSenderDetailExpand = true;
        this.isReceiverDetailExpand = true;
        this.isMitraOrder = isMitraOrder;
        this.isMyOrder = isMyOrder;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        notifyChange();
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    /**
     * Static so data binding can call it for any ImageView with a flagUrl attribute; Glide loads
     * the URL and shows R.drawable.flag_indonesia if loading fails.
     */
    @BindingAdapter("bind:flagUrl")
    public static void flagePictureLoader(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .error(R.drawable.flag_indonesia)
                .into(imageView);
    }

    /** flag image setup */
    public String getSenderFlagImageUrl() {
        // Only delivery and shipment are null-checked: once either is present, its address and
        // that address's country must be non-null, or this throws NullPointerException.
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_buy_box) ?
                (orderDetail.delivery != null ? orderDetail.delivery.address.country.flag : S.empty_strip) :
                (orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? orderDetail.shipment.shipper_address.country.flag : S.empty_strip) : S.empty_strip);
    }

    /**
     * Shown only when the order is neither the user's own nor a mitra order.
     */
    public int getSendBoxViewVisibility() {
        return isMyOrder || isMitraOrder ? View.GONE : View.VISIBLE;
    }

    /**
     * Depends on status alone, not on either role flag; a null status hides the button.
     */
    public int getCancelOrderButtonVisibility() {
        return (orderDetail.status != null && orderDetail.status.equalsIgnoreCase(K.statusType_created))
                ? View.VISIBLE : View.GONE;
    }

    /**
     * Example: isMyOrder true and status matching K.statusType_created gives VISIBLE; the same
     * order with K.statusType_finished, or a null status, gives GONE.
     */
    public int getUpdateButtonVisibility() {
        return isMyOrder && orderDetail.status != null && !orderDetail.status.equalsIgnoreCase(K.statusType_canceled)
                && !orderDetail.status.equalsIgnoreCase(K.statusType_finished) ? View.VISIBLE: View.GONE;
    }

    /**
     * Requires neither role flag, a non-null status and a first history entry matching one of four
     * type/status pairs: order/created, or pickup with created, confirmed or assigned. That
     * entry's type and status are compared without null checks, so both must be non-null.
     */
    public int getEditButtonVisibility() {
        return !isMyOrder && !isMitraOrder && orderDetail.status != null && ValidationUtils.isObjectExist(orderDetail.histories) && orderDetail.histories.get(0) != null
                && (
                (orderDetail.histories.get(0).type.equalsIgnoreCase(K.statusParentType_order) && orderDetail.histories.get(0).status.equalsIgnoreCase(K.statusType_created))
                        || (orderDetail.histories.get(0).type.equalsIgnoreCase(K.statusParentType_pickup) && orderDetail.histories.get(0).status.equalsIgnoreCase(K.statusType_created))
                        || (orderDetail.histories.get(0).type.equalsIgnoreCase(K.statusParentType_pickup) && orderDetail.histories.get(0).status.equalsIgnoreCase(K.statusType_confirmed))
                        || (orderDetail.histories.get(0).type.equalsIgnoreCase(K.statusParentType_pickup) && orderDetail.histories.get(0).status.equalsIgnoreCase(K.statusType_assigned))
                ) ? View.VISIBLE : View.GONE;
    }

    public String getPickupStatus() {
        return orderDetail.status;
    }

    public int getSenderDetailViewVisibility() {
        return isSenderDetailExpand ? View.VISIBLE : View.GONE;
    }

    public int getReceiverDetailViewVisibility() {
        return isReceiverDetailExpand ? View.VISIBLE : View.GONE;
    }

    public boolean getIsSenderDetailExpand() {
        return this.isSenderDetailExpand;
    }

    public boolean getIsReceiverDetailExpand() {
        return this.isReceiverDetailExpand;
    }

    /**
     * Flips rather than sets the flag, so each call alternates the sender section between shown
     * and hidden.
     */
    public void setSenderDetailExpand() {
        this.isSenderDetailExpand = !isSenderDetailExpand;
        notifyChange();
    }

    public void setReceiverDetailExpand() {
        this.isReceiverDetailExpand = !isReceiverDetailExpand;
        notifyChange();
    }

    /**
     * Same order_type branching as the sender getters: delivery.code for buy-box, shipment.code
     * for send-box, S.empty_strip otherwise.
     */
    public String getPackageCode() {
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_buy_box) ?
                (orderDetail.delivery != null ? orderDetail.delivery.code : S.empty_strip) :
                (orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                        (orderDetail.shipment != null ? orderDetail.shipment.code : S.empty_strip) : S.empty_strip);
    }

    /**
     * An unknown or null order_type gives S.empty_strip followed by " Box".
     */
    public String getPackageType() {
        return getTitleLabel(orderDetail.order_type) + " Box";
    }

    public String getTotalPackages() {
        return orderDetail.box_count + " Paket";
    }

    public String getTotalPackagesTypes() {
        // A null box_detail renders as "(null)" through string concatenation.
        return "(" + orderDetail.box_detail + ")";
    }

    public String getCurrentStatus() {
        // Reads the label of the first history entry when histories passes
        // ValidationUtils.isObjectExist, else S.empty_strip.
        return ValidationUtils.isObjectExist(orderDetail.histories) ? orderDetail.histories.get(0).label : S.empty_strip;
    }

    /** sender detail **/
    public String getSenderName() {
        // Sender name and phone come from buyer for every order_type, unlike the address getters
        // below.
        return orderDetail.buyer != null ? orderDetail.buyer.name : S.empty_strip;
    }

    public String getSenderPhone() {
        return orderDetail.buyer != null ? orderDetail.buyer.telephone : S.empty_strip;
    }

    public String getSenderLocation() {
        // Joins city and country name with S.comma_space, from delivery.address for buy-box or
        // shipment.shipper_address for send-box; the address and its country must be non-null once
        // their parent is present.
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_buy_box) ?
                (orderDetail.delivery != null ? (orderDetail.delivery.address.city + S.comma_space + orderDetail.delivery.address.country.name) : S.empty_strip)
                : (orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? (orderDetail.shipment.shipper_address.city + S.comma_space + orderDetail.shipment.shipper_address.country.name) : S.empty_strip) : S.empty_strip);
    }

    public String getSenderLocationName() {
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_buy_box) ?
                (orderDetail.delivery != null ? orderDetail.delivery.address.name : S.empty_strip)
                : (orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? orderDetail.shipment.shipper_address.name : S.empty_strip) : S.empty_strip);
    }

    public String getSenderAddress() {
        // Joins detail, google_place_name, city, state and country name with S.comma_space, taking
        // the address from the same branch as getSenderLocation; null parts show as "null".
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_buy_box) ?
                (orderDetail.delivery != null ? (orderDetail.delivery.address.detail + S.comma_space +
                        orderDetail.delivery.address.google_place_name + S.comma_space + orderDetail.delivery.address.city + S.comma_space
                        + orderDetail.delivery.address.state + S.comma_space + orderDetail.delivery.address.country.name) : S.empty_strip) :
                (orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? (orderDetail.shipment.shipper_address.detail + S.comma_space
                        + orderDetail.shipment.shipper_address.google_place_name + S.comma_space + orderDetail.shipment.shipper_address.city + S.comma_space +
                        orderDetail.shipment.shipper_address.state + S.comma_space + orderDetail.shipment.shipper_address.country.name) : S.empty_strip) : S.empty_strip);
    }

    /** receiver detail (if exist for shipment) **/
    public String getReceiverName() {
        // Receiver getters return S.empty_strip for any order that is not send-box, since only a
        // shipment carries consignee data.
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? orderDetail.shipment.consignee_name : S.empty_strip) : S.empty_strip;
    }

    public String getReceiverPhone() {
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? orderDetail.shipment.consignee_telephone : S.empty_strip) : S.empty_strip;
    }

    public String getReceiverLocation() {
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? (orderDetail.shipment.consignee_address.city + S.comma_space + orderDetail.shipment.consignee_address.country.name) : S.empty_strip)
                : S.empty_strip;
    }

    public String getReceiverIdNo() {
        // Unlike the other receiver getters this skips the order_type check and needs only a
        // non-null shipment.
        return orderDetail.shipment != null ? orderDetail.shipment.consignee_id_no : S.empty_strip;
    }

    public String getReceiverLocationName() {
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? orderDetail.shipment.consignee_address.name : S.empty_strip) : S.empty_strip;
    }

    public String getReceiverAddress() {
        // Same join order as getSenderAddress over consignee_address; consignee_address and its
        // country must be non-null whenever shipment is.
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) ?
                (orderDetail.shipment != null ? (orderDetail.shipment.consignee_address.detail + S.comma_space
                        + orderDetail.shipment.consignee_address.google_place_name + S.comma_space + orderDetail.shipment.consignee_address.city + S.comma_space +
                        orderDetail.shipment.consignee_address.state + S.comma_space + orderDetail.shipment.consignee_address.country.name) : S.empty_strip) : S.empty_strip;
    }

    public String getTotalPrice() {
        // Example: currency "RM" and total 350 give "RM 350"; a null pricing gives S.empty_strip.
        return orderDetail.pricing != null ? orderDetail.pricing.currency + " " + orderDetail.pricing.total : S.empty_strip;
    }


    public int getMitraViewVisibility() {
        return isMitraOrder ? View.VISIBLE : View.GONE;
    }

    public String getAgentName() {
        // Agent getters need a send-box order, isMitraOrder and a non-null agent; any other case
        // yields S.empty_strip.
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) && isMitraOrder ?
                (orderDetail.agent != null ? orderDetail.agent.name : S.empty_strip) : S.empty_strip;
    }

    public String getMitraName() {
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) && isMitraOrder ?
                (orderDetail.agent != null ? orderDetail.agent.mitra_name : S.empty_strip) : S.empty_strip;
    }

    public String getAgentPhone() {
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) && isMitraOrder ?
                (orderDetail.agent != null ? orderDetail.agent.telephone : S.empty_strip) : S.empty_strip;
    }

    public String getAgentPickupTime() {
        return orderDetail.order_type != null && orderDetail.order_type.equalsIgnoreCase(K.orderType_send_box) && isMitraOrder ?
                (orderDetail.agent != null ? CalendarUtils.getDefaultDateTimeFormat(orderDetail.agent.date, orderDetail.agent.time) : S.empty_strip) : S.empty_strip;
    }

    /**
     * Maps order_type to its display label; a null type is switched on as S.empty_strip because
     * switching on a null String throws NullPointerException. Matching is exact and
     * case-sensitive, unlike the equalsIgnoreCase checks elsewhere.
     */
    private String getTitleLabel(String orderType) {
        String label;
        switch (orderType != null ? orderType : S.empty_strip) {
            case K.orderType_buy_box :
                label = S.orderType_buy_box_label;
                break;
            case K.orderType_send_box :
                label = S.orderType_send_box_label;
                break;
            default :
                label = S.empty_strip;
                break;
        }

        return label;
    }
}
