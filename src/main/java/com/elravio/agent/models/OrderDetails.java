package com.elravio.agent.models;

/**
 * One line of an order summary: what was ordered and its price.
 */
public class OrderDetails {

    public String content;
    public String price;

    public OrderDetails(String content, String price) {
        this.content = content;
        this.price = price;
    }

}
