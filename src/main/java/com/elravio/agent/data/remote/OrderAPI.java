/*
 * Requests order lists, order details, the courier list and shipment forms, and creates or updates
 * order shipments, logging an analytics event for each. Results arrive only as EventBus events.
 * getOrderList, getOrderDetail and getCourierList use the two-argument handleResponse, so every
 * failure of theirs, status or transport, is the generic ErrorEvent shared with other requests.
 * The form and shipment calls use typed error events instead, with I.APP_NEED_UPDATE still going
 * to the generic ErrorEvent. Creating and updating a shipment post the same CreateShipment event
 * types.
 */
package com.elravio.agent.data.remote;

import com.elravio.agent.data.events.CreateShipmentErrorEvent;
import com.elravio.agent.data.events.CreateShipmentSuccessEvent;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetCourierListSuccessEvent;
import com.elravio.agent.data.events.GetOrderDetailFormErrorEvent;
import com.elravio.agent.data.events.GetOrderDetailFormSuccessEvent;
import com.elravio.agent.data.events.GetOrderDetailSuccessEvent;
import com.elravio.agent.data.events.GetOrderListSuccessEvent;
import com.elravio.agent.models.Courier;
import com.elravio.agent.models.Order;
import com.elravio.agent.models.OrderDetail;
import com.elravio.agent.models.OrderShipment;
import com.elravio.agent.utils.constants.K;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAPI extends BaseAPI {

    /**
     * page is passed on unchanged as a string; a 204 reply becomes ErrorEvent with the no-data
     * message rather than a GetOrderListSuccessEvent with an empty list.
     */
    public void getOrderList(String page) {
        app.logEventFirebase(K.FIREBASE_ID_ORDER,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_GET_LIST_DATA,"GET_ORDER_LIST");
        app.mAPIService.getOrderList(page).enqueue(new Callback<List<Order>>() {
            @Override
            public void onResponse(Call<List<Order>> call, Response<List<Order>> response) {
                handleResponse(response, new GetOrderListSuccessEvent(response.body()));
            }
            @Override
            public void onFailure(Call<List<Order>> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }

    /**
     * Any failure posts the generic ErrorEvent, so a subscriber cannot attribute it to this
     * request by event type alone.
     */
    public void getOrderDetail(String id) {
        app.logEventFirebase(K.FIREBASE_ID_ORDER,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_GET_DATA,"GET_ORDER_DETAIL");
        app.mAPIService.getOrderDetail(id).enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                handleResponse(response, new GetOrderDetailSuccessEvent(response.body()));
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }

    public void getOrderDetailForm(String id) {
        app.logEventFirebase(K.FIREBASE_ID_ORDER,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_GET_DATA,"GET_ORDER_DETAIL_FORM");
        // The literal "form" is sent as the second service argument beside the order id; the reply
        // is parsed as OrderShipment, the same type the create and update calls send.
        app.mAPIService.getOrderDetailForm(id,"form").enqueue(new Callback<OrderShipment>() {
            @Override
            public void onResponse(Call<OrderShipment> call, Response<OrderShipment> response) {
                handleResponse(response, new GetOrderDetailFormSuccessEvent(response.body()), new GetOrderDetailFormErrorEvent());
            }

            @Override
            public void onFailure(Call<OrderShipment> call, Throwable t) {
                event.post(new GetOrderDetailFormErrorEvent(t));
            }
        });
    }

    /**
     * The reply body is ignored; only the status picks CreateShipmentSuccessEvent or
     * CreateShipmentErrorEvent, and a fresh error event is passed because handleResponse mutates
     * it.
     */
    public void createOrderShipment(OrderShipment body) {
        app.logEventFirebase(K.FIREBASE_ID_ORDER,K.FIREBASE_EVENT_ADD,K.FIREBASE_CONTENTTYPE_GET_DATA,"CREATE_ORDER_SHIPMENT");
        app.mAPIService.createOrderShipment(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new CreateShipmentSuccessEvent(), new CreateShipmentErrorEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new CreateShipmentErrorEvent(t));
            }
        });
    }

    /**
     * id is sent with the body; the events posted are the very ones createOrderShipment posts, so
     * a subscriber handling both cannot tell an update from a create by the event.
     */
    public void updateOrderShipment(String id, OrderShipment body) {
        app.logEventFirebase(K.FIREBASE_ID_ORDER,K.FIREBASE_EVENT_UPDATE,K.FIREBASE_CONTENTTYPE_GET_DATA,"UPDATE_ORDER_SHIPMENT");
        app.mAPIService.updateOrderShipment(id, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new CreateShipmentSuccessEvent(), new CreateShipmentErrorEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new CreateShipmentErrorEvent(t));
            }
        });
    }

    /**
     * Bad status and transport failure both end in the generic ErrorEvent, while a 204 reply is
     * reported with the no-data message instead of an empty courier list.
     */
    public void getCourierList() {
        app.logEventFirebase(K.FIREBASE_ID_ORDER,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_GET_LIST_DATA,"GET_COURIER_LIST");
        app.mAPIService.getCourierList().enqueue(new Callback<List<Courier>>() {
            @Override
            public void onResponse(Call<List<Courier>> call, Response<List<Courier>> response) {
                handleResponse(response, new GetCourierListSuccessEvent(response.body()));
            }

            @Override
            public void onFailure(Call<List<Courier>> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }
}
