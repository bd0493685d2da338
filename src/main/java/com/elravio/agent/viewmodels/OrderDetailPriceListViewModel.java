/*
 * Formats one OrderDetailPriceItem as a price row, pairing a description with an amount in the
 * currency given at construction.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.OrderDetailPriceItem;
import com.elravio.agent.utils.constants.S;

public class OrderDetailPriceListViewModel extends BaseViewModel {
    private OrderDetailPriceItem detail;
    private String currency;

    public OrderDetailPriceListViewModel(OrderDetailPriceItem detail, String currency) {
        this.detail = detail;
        this.currency = currency;
    }

    /**
     * The currency stays as set in the constructor.
     */
    public void setDetail(OrderDetailPriceItem detail) {
        this.detail = detail;
        notifyChange();
    }

    public OrderDetailPriceItem getDetail() {
        return detail;
    }

    /**
     * A type of "shipment", in any case, shows S.label_shipment_price; otherwise count and box are
     * joined, e.g. count 2 and box "XL" give "2 XL". type must be non-null.
     */
    public String getContent() {
        return detail.type.equalsIgnoreCase("shipment") ? S.label_shipment_price :
                detail.count + " " + detail.box;
    }

    public String getPrice() {
        return currency + " " + String.valueOf(detail.amount);
    }
}
