/*
 * Holds no state; both getters return fixed literals with the counts written into the text.
 */
package com.elravio.agent.viewmodels;

public class OrderListViewModel extends BaseViewModel {

    public OrderListViewModel() {

    }

    public String getOnProgressCount() {
        return "Dalam Perjalanan (1)";
    }

    public String getUnpickedCount() {
        return "Belum Dijemput (2)";
    }
}
