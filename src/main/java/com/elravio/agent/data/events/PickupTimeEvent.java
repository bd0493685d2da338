/*
 * Event holding a pickup type, a pickup time string and a Calendar, all set together by its single
 * constructor.
 */
package com.elravio.agent.data.events;

import java.util.Calendar;

public class PickupTimeEvent extends BaseEvent {
    public String pickupType;

    public String pickupTime;

    public Calendar pickupCalendar;

    public PickupTimeEvent(String pickupType, String pickupTime, Calendar pickupCalendar) {
        this.pickupType = pickupType;
        this.pickupTime = pickupTime;
        this.pickupCalendar = pickupCalendar;
    }
}
