/*
 * Requests box references and box shipment prices, each in a plain form and a public form keyed by
 * a country code. Every method logs an analytics event, enqueues its Retrofit call and answers
 * only through EventBus. A usable 2xx reply posts the typed success event; 204, non-2xx and
 * transport failure post the matching typed error event through the three-argument handleResponse
 * of BaseAPI. I.APP_NEED_UPDATE is the exception and goes to the generic ErrorEvent, so
 * subscribers listening only for the typed events will not see it.
 */
package com.elravio.agent.data.remote;

import com.elravio.agent.data.events.GetBoxReferenceListErrorEvent;
import com.elravio.agent.data.events.GetBoxReferenceListSuccessEvent;
import com.elravio.agent.data.events.GetBoxShipmentPriceErrorEvent;
import com.elravio.agent.data.events.GetBoxShipmentPriceSuccessEvent;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.models.ShipmentPrice;
import com.elravio.agent.utils.constants.K;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxAPI extends BaseAPI {

    /**
     * Posts the same event types as getBoxReferenceList's public counterpart, so a subscriber
     * cannot tell from the event type which of the two requests produced it.
     */
    public void getBoxReferenceList() {
        app.logEventFirebase(K.FIREBASE_ID_BOX,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_GET_LIST_DATA,"GET_BOX_LIST");
        app.mAPIService.getBoxReferenceList().enqueue(new Callback<List<BoxReference>>() {
            @Override
            public void onResponse(Call<List<BoxReference>> call, Response<List<BoxReference>> response) {
                // response.body() is evaluated before the status check, so on an error reply the
                // unused success event holds null and is discarded.
                handleResponse(response, new GetBoxReferenceListSuccessEvent(response.body()), new GetBoxReferenceListErrorEvent());
            }

            @Override
            public void onFailure(Call<List<BoxReference>> call, Throwable t) {
                event.post(new GetBoxReferenceListErrorEvent(t));
            }
        });
    }

    /**
     * country_code is passed to the service; the list is delivered through exactly the same events
     * as getBoxReferenceList.
     */
    public void getPublicBoxReferenceList(String country_code) {
        app.logEventFirebase(K.FIREBASE_ID_BOX,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_SEND_GET_LIST_DATA,"GET_PUBLIC_BOX_LIST");
        app.mAPIService.getPublicBoxReferenceList(country_code).enqueue(new Callback<List<BoxReference>>() {
            @Override
            public void onResponse(Call<List<BoxReference>> call, Response<List<BoxReference>> response) {
                handleResponse(response, new GetBoxReferenceListSuccessEvent(response.body()), new GetBoxReferenceListErrorEvent());
            }

            @Override
            public void onFailure(Call<List<BoxReference>> call, Throwable t) {
                event.post(new GetBoxReferenceListErrorEvent(t));
            }
        });
    }

    /**
     * The ShipmentPrice argument is sent as the request body, and the reply is parsed into a
     * separate ShipmentPrice that GetBoxShipmentPriceSuccessEvent carries.
     */
    public void getBoxShipmentPrice(ShipmentPrice body) {
        app.logEventFirebase(K.FIREBASE_ID_BOX,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_SEND_GET_DATA,"GET_BOX_PRICE");
        app.mAPIService.getBoxShipmentPrice(body).enqueue(new Callback<ShipmentPrice>() {
            @Override
            public void onResponse(Call<ShipmentPrice> call, Response<ShipmentPrice> response) {
                handleResponse(response, new GetBoxShipmentPriceSuccessEvent(response.body()), new GetBoxShipmentPriceErrorEvent());
            }

            @Override
            public void onFailure(Call<ShipmentPrice> call, Throwable t) {
                event.post(new GetBoxShipmentPriceErrorEvent(t));
            }
        });
    }

    /**
     * Same events and status handling as getBoxShipmentPrice, with country_code added to the
     * request, so the two price calls are indistinguishable to a subscriber by event type.
     */
    public void getPublicBoxShipmentPrice(ShipmentPrice body, String country_code) {
        app.logEventFirebase(K.FIREBASE_ID_BOX,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_SEND_GET_DATA,"GET_PUBLIC_BOX_PRICE");
        app.mAPIService.getPublicBoxShipmentPrice(body, country_code).enqueue(new Callback<ShipmentPrice>() {
            @Override
            public void onResponse(Call<ShipmentPrice> call, Response<ShipmentPrice> response) {
                handleResponse(response, new GetBoxShipmentPriceSuccessEvent(response.body()), new GetBoxShipmentPriceErrorEvent());
            }
            @Override
            public void onFailure(Call<ShipmentPrice> call, Throwable t) {
                event.post(new GetBoxShipmentPriceErrorEvent(t));
            }
        });
    }

}
