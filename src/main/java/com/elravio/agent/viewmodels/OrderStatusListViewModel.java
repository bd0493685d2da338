/*
 * Presents one OrderDetailHistory entry as a row in a status list, with the row position deciding
 * how the label is built. Entry and position arrive together through the constructor or setStatus,
 * and a static binding adapter loads image URLs into ImageViews.
 */
package com.elravio.agent.viewmodels;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.elravio.agent.R;
import com.elravio.agent.models.OrderDetailHistory;
import com.elravio.agent.utils.CalendarUtils;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.bumptech.glide.Glide;

public class OrderStatusListViewModel extends BaseViewModel {
    private OrderDetailHistory orderDetailHistory;
    private int position;
    /**
     * Position of the top row, which alone gets the status-specific label in getLabel.
     */
    private static final int TOP_LIST = 0;

    public OrderStatusListViewModel(OrderDetailHistory history, int position) {
        this.orderDetailHistory = history;
        this.position = position;
    }

    /**
     * Glide scales with fitCenter and falls back to R.drawable.oval_amount when loading fails.
     */
    @BindingAdapter("bind:statusImageUrl")
    public static void imageLoader(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .fitCenter()
                .error(R.drawable.oval_amount)
                .into(imageView);
    }

    public int getImageVisibility() {
        // Visible only for a finished status; status must be non-null.
        return orderDetailHistory.status.equalsIgnoreCase(K.statusType_finished) ? View.VISIBLE : View.GONE;
    }

    public void setStatus(OrderDetailHistory history, int position) {
        this.orderDetailHistory = history;
        this.position = position;
        notifyChange();
    }

    public OrderDetailHistory getStatus() {
        return orderDetailHistory;
    }

    public String getLabel() {
        // Top row: a canceled status shows label, and a finished one shows S.label_received_by
        // plus the consignee, with consignee_no_ktp in parentheses when non-empty, or "unknown"
        // without reception. Any other status shows location. Example: consignee "A" and
        // consignee_no_ktp "123" append "A (123)". Other rows always show label.
        if (position == TOP_LIST) {
            return orderDetailHistory.status.equalsIgnoreCase(K.statusType_canceled) ? orderDetailHistory.label
                    : orderDetailHistory.status.equalsIgnoreCase(K.statusType_finished) ?
                    S.label_received_by +
                            (orderDetailHistory.reception != null ?
                                    (orderDetailHistory.reception.consignee_no_ktp != null && !orderDetailHistory.reception.consignee_no_ktp.isEmpty()
                                            ? orderDetailHistory.reception.consignee + " (" + orderDetailHistory.reception.consignee_no_ktp + ")"
                                            : orderDetailHistory.reception.consignee) : "unknown")
                    : orderDetailHistory.location;
        } else
            return orderDetailHistory.label;
    }

    public String getTime() {
        return CalendarUtils.getDefaultDateTimeFormat(orderDetailHistory.date, orderDetailHistory.time);
    }

    public String getImageUrl() {
        // Returns S.empty when there is no reception, unlike the other fallbacks here, which use
        // S.empty_strip.
        return orderDetailHistory.reception == null ? S.empty : orderDetailHistory.reception.images;
    }

    public String getNote() {
        // Shows the reception message when it is non-empty.
        return orderDetailHistory.reception != null && orderDetailHistory.reception.message != null && !orderDetailHistory.reception.message.isEmpty()
                ? orderDetailHistory.reception.message : S.empty_strip;
    }

    public String getLocation() {
        return orderDetailHistory.location;
    }
}
