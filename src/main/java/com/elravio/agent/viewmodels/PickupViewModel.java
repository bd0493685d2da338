/*
 * Turns one pickup order into display values for a data-bound row: header and label visibilities,
 * formatted date and time, and address, summary and agent strings. Every getter reads the held
 * PickupMyOrder and the isMyOrderList flag when it is called. setPickupMyOrder replaces both and
 * calls notifyChange, so one instance can be rebound to a recycled row. Date and time parse
 * failures are logged and give S.empty_strip or a hidden label instead of propagating.
 */
package com.elravio.agent.viewmodels;

import android.view.View;

import com.elravio.agent.models.PickupMyOrder;
import com.elravio.agent.utils.CalendarUtils;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PickupViewModel extends BaseViewModel {

  private PickupMyOrder pickupMyOrder;
  /**
   * When true the row belongs to the user's own order list, which hides the pickup actor and
   * blanks the agent name.
   */
  private boolean isMyOrderList;

  public PickupViewModel(PickupMyOrder pickupMyOrder, boolean isMyOrderList) {
    this.pickupMyOrder = pickupMyOrder;
    this.isMyOrderList = isMyOrderList;
  }

  public void setPickupMyOrder(PickupMyOrder pickupMyOrder, boolean isMyOrderList) {
    this.pickupMyOrder = pickupMyOrder;
    this.isMyOrderList = isMyOrderList;
    // Both fields are assigned before notifying, so bindings never pair a new order with the old
    // list mode.
    notifyChange();
  }

  public int getHeaderSpaceVisibility() {
    // The spacer shows when either header shows, e.g. isDateHeader false and isTimeHeader true
    // still gives VISIBLE.
    return pickupMyOrder.isDateHeader || pickupMyOrder.isTimeHeader ? View.VISIBLE : View.GONE;
  }

  public int getDateHeaderVisibility() {
    return pickupMyOrder.isDateHeader ? View.VISIBLE : View.GONE;
  }

  public int getTimeHeaderVisibility() {
    return pickupMyOrder.isTimeHeader ? View.VISIBLE : View.GONE;
  }

  public int getPickupActorVisibility() {
    return isMyOrderList ? View.GONE : View.VISIBLE;
  }

  public int getTodayLabelVisibility() {
    int visibility = View.GONE;
    try {
      // order_date must match yyyy-MM-dd; any parse failure or null lands in the catch and leaves
      // the label GONE.
      if (CalendarUtils.isToday(CalendarUtils.parseDate(pickupMyOrder.order_date, "yyyy-MM-dd"))) visibility = View.VISIBLE;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return visibility;
  }

  public String getAddress() {
    return pickupMyOrder.address_detail != null ? pickupMyOrder.address_detail : S.empty_strip;
  }

  public String getDate() {
    String date;
    try {
      // Reparses yyyy-MM-dd and prints it as day, short month name and year in the device locale,
      // then uppercases it so the month name appears in capitals.
      date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
          .format(CalendarUtils.parseDate(pickupMyOrder.order_date, "yyyy-MM-dd").getTime()).toUpperCase();
    } catch (Exception e) {
      e.printStackTrace();
      date = S.empty_strip;
    }
    return date;
  }

  public String getLocation() {
    return pickupMyOrder.address_name != null ? pickupMyOrder.address_name : S.empty_strip;
  }

  public String getSummaryLabel() {
    // order_type chooses the format pattern and box_count fills it: a buy-box order uses the buy
    // label, and any other type uses the send label.
    return String.format(Locale.getDefault(), getOrderTypeLabel(pickupMyOrder.order_type),
        pickupMyOrder.box_count);
  }

  public String getSummary() {
    return "(" + pickupMyOrder.box_detail + ")";
  }

  public String getTime() {
    String time;
    try {
      // order_time is parsed as HH:mm:ss and printed as HH:mm, which drops the seconds.
      time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(
          CalendarUtils.parseDate(pickupMyOrder.order_time, "HH:mm:ss").getTime()).toUpperCase();
    } catch (Exception e) {
      e.printStackTrace();
      time = S.empty_strip;
    }
    return time;
  }

  public String getAgentName() {
    // A name appears only for send-box orders outside the user's own list that carry an agent
    // object; every other case gives S.empty_strip.
    return (pickupMyOrder.order_type != null && pickupMyOrder.order_type.equalsIgnoreCase(
        K.orderType_send_box) && !isMyOrderList)
        ? (pickupMyOrder.agent != null ? pickupMyOrder.agent.name : S.empty_strip)
        : S.empty_strip;
  }

  private String getOrderTypeLabel(String orderType) {
    return orderType.equalsIgnoreCase(K.orderType_buy_box) ? S.orderType_buy_box_pending_label : S.orderType_send_box_pending_label;
  }
}
