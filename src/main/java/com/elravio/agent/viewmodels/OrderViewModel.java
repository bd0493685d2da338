/*
 * Presents one Order as a list row: dates and times are reparsed from the model's text into
 * display formats, and last_update supplies the status text, its time and the new and arrived
 * markers. Each parse failure is caught and shown as S.empty_strip instead of breaking the row.
 */
package com.elravio.agent.viewmodels;

import android.view.View;

import com.elravio.agent.models.Order;
import com.elravio.agent.utils.CalendarUtils;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OrderViewModel extends BaseViewModel {
    private Order mOrder;

    public OrderViewModel(Order mOrder) {
        this.mOrder = mOrder;
    }

    public void setOrder(Order mOrder) {
        this.mOrder = mOrder;
        notifyChange();
    }

    public String getDate() {
        String dateLabel;
        try {
            // Parses order_date as yyyy-MM-dd and reformats it as dd MMM yyyy in the device
            // locale, so the month abbreviation follows that locale.
            Calendar date = CalendarUtils.parseDate(mOrder.order_date, "yyyy-MM-dd");
            dateLabel = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            dateLabel = S.empty_strip;
        }

        return dateLabel;
    }

    public int getDateVisibility() {
        return mOrder.isHeaderVisible ? View.VISIBLE : View.GONE;
    }

    public boolean isShipment() {
        // order_type must be non-null; matching ignores case.
        return mOrder.order_type.equalsIgnoreCase(K.orderType_send_box);
    }

    public String getTitle() {
        // Example: a send-box order with box_count 3 gives the send-box label followed by " 3
        // Box".
        return getTitleLabel(mOrder.order_type) + " " + mOrder.box_count + " Box";
    }

    public String getBoxDetail() {
        return "(" + mOrder.box_detail + ")";
    }

    public String getTime() {
        String timeLabel;
        try {
            Calendar time = CalendarUtils.parseDate(mOrder.order_time, "HH:mm:ss");
            // Example: order_time "14:05:30" is shown as "14:05"; seconds are dropped.
            timeLabel = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            timeLabel = S.empty_strip;
        }

        return timeLabel;
    }

    public String getType() {
        return "Dikirim ke";
    }

    public String getDestination() {
        return mOrder.delivery_location;
    }

    public String getLastStatus() {
        return mOrder.last_update != null ? mOrder.last_update.label : mOrder.status;
    }

    public int getNewVisibility() {
        return mOrder.last_update != null &&
                mOrder.last_update.is_new ?
                View.VISIBLE : View.GONE;
    }

    public String getLastStatusTime() {
        return mOrder.last_update != null ? lastStatusTime(mOrder.last_update.date, mOrder.last_update.time) : S.empty_strip;
    }

    public int getArrivedVisibility() {
        return mOrder.last_update != null && mOrder.last_update.done ? View.VISIBLE : View.GONE;
    }

    private String lastStatusTime(String date, String time) {
        String timeLabel;
        try {
            // Date and time are joined with S.comma_space and parsed against a pattern with a
            // comma and space between them, so parsing succeeds only when that separator matches;
            // the output pattern is dd MMM yyyy, HH:mm.
            Calendar parsedDate = CalendarUtils.parseDate(date + S.comma_space + time, "yyyy-MM-dd, HH:mm:ss");
            timeLabel = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(parsedDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            timeLabel = S.empty_strip;
        }

        return timeLabel;
    }

    /**
     * orderType must be non-null, as switching on a null String throws NullPointerException;
     * labels match exactly and case-sensitively, so other values, including case variants, give
     * S.empty_strip.
     */
    private String getTitleLabel(String orderType) {
        String label;
        switch (orderType) {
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
