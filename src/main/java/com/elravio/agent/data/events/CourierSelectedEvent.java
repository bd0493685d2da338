/*
 * Each constructor fills only its own field and leaves the rest at their defaults.
 * isUpdateByPosition is true only with the int form, so check it rather than position, which is 0
 * otherwise. isCourierSelectedHimself stays null unless the boolean form is used.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Courier;

import java.util.List;

public class CourierSelectedEvent extends BaseEvent{

    public List<Courier> courierList;
    public Courier courier;
    public int position;
    public Boolean isCourierSelectedHimself;
    public boolean isUpdateByPosition;



    public CourierSelectedEvent(List<Courier> courierList){
        this.courierList = courierList;
    }

    public CourierSelectedEvent(Courier courier){
        this.courier = courier;
    }

    public CourierSelectedEvent(int position){
        this.position = position;
        isUpdateByPosition = true;
    }
    public CourierSelectedEvent(boolean isCourierSelectedHimself){
        this.isCourierSelectedHimself = isCourierSelectedHimself;
    }
}
