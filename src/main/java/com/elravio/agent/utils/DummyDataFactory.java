/*
 * Builds placeholder lists of model objects, with a new ArrayList on every call so a caller can
 * change one without touching later ones. Sizes are fixed at five users, two order details and
 * three boxes, or come from the caller's count.
 */
package com.elravio.agent.utils;

import com.elravio.agent.models.Box;
import com.elravio.agent.models.OrderDetails;
import com.elravio.agent.models.PickupAddress;
import com.elravio.agent.models.PickupMyOrder;
import com.elravio.agent.models.PickupPending;
import com.elravio.agent.models.User;

import java.util.ArrayList;
import java.util.List;

public class DummyDataFactory {
    /**
     * Ids run from 0 to 4 and each name carries the same index, so i = 2 gives id 2 and name "nama
     * user 2".
     */
    public static List<User> createDummyUsers(){
        List<User> lUser = new ArrayList<>();
        for(int i=0; i<5; i++){
            lUser.add(new User(i, String.format("nama user %d",i)));
        }
        return lUser;
    }

    public static List<OrderDetails> createDummyOrderDetails(){
        List<OrderDetails> lDetails = new ArrayList<>();
        // Both rows are fixed label and amount texts, not values computed from boxes or prices.
        lDetails.add(new OrderDetails("3 Box (1 M, 2 XL)", "RM 300"));
        lDetails.add(new OrderDetails("Biaya Pengiriman", "RM 50"));
        return lDetails;
    }

    /**
     * A count of zero or less skips the loop and returns an empty list; each item comes from the
     * no-argument constructor, so the items are not told apart.
     */
    public static List<PickupAddress> createDummyPickupAddressList(int count){
        List<PickupAddress> lPickupAddressList = new ArrayList<>();
        for(int i=0; i<count; i++){
            lPickupAddressList.add(new PickupAddress());
        }
        return lPickupAddressList;
    }

    public static List<Box> createDummyBoxes(){
        List<Box> lBoxs = new ArrayList<>();
        for(int i=0; i<3; i++){
            lBoxs.add(new Box());
        }
        return lBoxs;
    }

    /**
     * Each item gets its loop index, so an amount of 3 builds items with 0, 1 and 2.
     */
    public static List<PickupPending> getDummyPickupPending(int amount){
        List<PickupPending> pickupPendings = new ArrayList<>();
        for(int i=0;i<amount;i++){
            pickupPendings.add(new PickupPending(i));
        }
        return pickupPendings;
    }

    public static List<PickupMyOrder> getDummyPickupMyOrder(int amount){
        List<PickupMyOrder> pickupMyOrders = new ArrayList<>();
        for(int i=0;i<amount;i++){
            pickupMyOrders.add(new PickupMyOrder(i));
        }
        return pickupMyOrders;
    }
}
