/*
 * Wraps the pickup endpoints of app.mAPIService. Each public method first logs an analytics event
 * through app.logEventFirebase, then enqueues the matching Retrofit call and returns at once, so
 * results reach callers only as events. In onResponse the Retrofit response goes to the inherited
 * handleResponse together with newly built event objects. In onFailure an error event goes
 * straight to the inherited event object through post. Callers subscribe to the event classes
 * rather than reading return values, and no state is kept between calls beyond the inherited app
 * and event fields.
 */
package com.elravio.agent.data.remote;

import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetOrderDetailSuccessEvent;
import com.elravio.agent.data.events.GetPickupMineErrorEvent;
import com.elravio.agent.data.events.GetPickupMineSuccessEvent;
import com.elravio.agent.data.events.GetPickupMitraErrorEvent;
import com.elravio.agent.data.events.GetPickupMitraSuccessEvent;
import com.elravio.agent.data.events.GetPickupPendingConfirmedErrorEvent;
import com.elravio.agent.data.events.GetPickupPendingConfirmedSuccessEvent;
import com.elravio.agent.data.events.GetPickupPendingErrorEvent;
import com.elravio.agent.data.events.GetPickupPendingSuccessEvent;
import com.elravio.agent.data.events.UpdatePickupTimeSuccessEvent;
import com.elravio.agent.data.events.UpdateStatusErrorEvent;
import com.elravio.agent.data.events.UpdateStatusPendingSuccessEvent;
import com.elravio.agent.data.events.UpdateStatusSuccessEvent;
import com.elravio.agent.models.OrderDetail;
import com.elravio.agent.models.PickupMyOrder;
import com.elravio.agent.models.PickupPending;
import com.elravio.agent.utils.constants.K;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields of its own; every method relies on app, event and handleResponse from
 * BaseAPI.
 */
public class PickupAPI extends BaseAPI {
    public PickupAPI(){}

    /**
     * Unpaged fetch of new pending pickups. The false given to both events is the only thing that
     * sets it apart from the paged overload below, since both overloads log the same analytics
     * label and post the same event classes.
     */
    public void getPickupPendingNewList() {

        // Logging happens before the request is queued, so the analytics event is recorded even
        // when the call later fails.
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_LIST_DATA, "GET_NEW_PICKUP_LIST");

        app.mAPIService.getPickupPendingNewList().enqueue(new Callback<List<PickupPending>>() {
            @Override
            public void onResponse(Call<List<PickupPending>> call, Response<List<PickupPending>> response) {
                // response.body() is read before handleResponse sees the status. Under Retrofit
                // the body is null for a non-2xx response, so the success event is then built
                // around a null list, and handleResponse alone decides which of the two events
                // goes out.
                handleResponse(response,
                        new GetPickupPendingSuccessEvent(response.body(), false),
                        new GetPickupPendingErrorEvent(false));
            }

            @Override
            public void onFailure(Call<List<PickupPending>> call, Throwable t) {
                // Transport failures such as no connection, a timeout or an unparseable body
                // arrive here instead of onResponse. The error event carries the Throwable and is
                // flagged false to match this overload.
                event.post(new GetPickupPendingErrorEvent(t, false));
            }
        });
    }

    /**
     * Paged variant: page is forwarded unchanged as a string, for example "2", and both events
     * carry true.
     */
    public void getPickupPendingNewList(String page) {

        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_LIST_DATA, "GET_NEW_PICKUP_LIST");

        app.mAPIService.getPickupPendingNewList(page).enqueue(new Callback<List<PickupPending>>() {
            @Override
            public void onResponse(Call<List<PickupPending>> call, Response<List<PickupPending>> response) {
                handleResponse(response,
                        new GetPickupPendingSuccessEvent(response.body(), true),
                        new GetPickupPendingErrorEvent(true));
            }

            @Override
            public void onFailure(Call<List<PickupPending>> call, Throwable t) {
                event.post(new GetPickupPendingErrorEvent(t, true));
            }
        });
    }

    /**
     * Same shape as getPickupPendingNewList but for confirmed pickups, with its own pair of event
     * classes; false again marks the unpaged call.
     */
    public void getPickupPendingConfirmedList()  {

        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_LIST_DATA, "GET_CONFIRMED_PICKUP_LIST");

        app.mAPIService.getPickupPendingConfirmedList().enqueue(new Callback<List<PickupPending>>() {
            @Override
            public void onResponse(Call<List<PickupPending>> call, Response<List<PickupPending>> response) {
                handleResponse(response,
                        new GetPickupPendingConfirmedSuccessEvent(response.body(), false),
                        new GetPickupPendingConfirmedErrorEvent(false));
            }

            @Override
            public void onFailure(Call<List<PickupPending>> call, Throwable t) {
                event.post(new GetPickupPendingConfirmedErrorEvent(t, false));
            }
        });
    }

    /**
     * Paged counterpart that passes true to both confirmed-list events, so subscribers can tell
     * its results from the unpaged call's.
     */
    public void getPickupPendingConfirmedList(String page) {

        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_LIST_DATA, "GET_CONFIRMED_PICKUP_LIST");

        app.mAPIService.getPickupPendingConfirmedList(page).enqueue(new Callback<List<PickupPending>>() {
            @Override
            public void onResponse(Call<List<PickupPending>> call, Response<List<PickupPending>> response) {
                handleResponse(response,
                        new GetPickupPendingConfirmedSuccessEvent(response.body(), true),
                        new GetPickupPendingConfirmedErrorEvent(true));
            }

            @Override
            public void onFailure(Call<List<PickupPending>> call, Throwable t) {
                event.post(new GetPickupPendingConfirmedErrorEvent(t, true));
            }
        });
    }


    /**
     * Only a success event is handed to handleResponse here, and transport failures post the
     * generic ErrorEvent, so anything waiting for UpdateStatusPendingSuccessEvent must also listen
     * for ErrorEvent. The boxed lat and lon are passed through as they are, null included.
     */
    public void confirmPendingPickup(String pickupId, Double lat, Double lon)  {
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "CONFIRM_NEW_PICKUP");
        app.mAPIService.confirmPendingPickup(pickupId, lat, lon).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new UpdateStatusPendingSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * Mirrors confirmPendingPickup and posts the same UpdateStatusPendingSuccessEvent, so a
     * subscriber cannot tell from the event alone whether the pickup was confirmed or rejected.
     */
    public void rejectPendingPickup(String pickupId, Double lat, Double lon) {
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "REJECT_NEW_PICKUP");
        app.mAPIService.rejectPendingPickup(pickupId, lat, lon).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new UpdateStatusPendingSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * dateTime is forwarded with no parsing or format check here, so the caller must already
     * produce whatever form the service expects.
     */
    public void setupDatePendingPickup(String pickupId, String dateTime, Double lat, Double lon)  {
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "SETUP_DATETIME_PICKUP");
        app.mAPIService.setupDatePendingPickup(pickupId, dateTime, lat, lon).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new UpdatePickupTimeSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * Pages through a PickupMyOrder list; unlike the pending lists, its events carry no paging
     * flag.
     */
    public void getPickupList(String page) {
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_LIST_DATA, "GET_PICKUP_LIST");

        app.mAPIService.getPickupList(page).enqueue(new Callback<List<PickupMyOrder>>() {
            @Override
            public void onResponse(Call<List<PickupMyOrder>> call, Response<List<PickupMyOrder>> response) {
                    handleResponse(response,
                            new GetPickupMineSuccessEvent(response.body()),
                            new GetPickupMineErrorEvent());
            }

            @Override
            public void onFailure(Call<List<PickupMyOrder>> call, Throwable t) {
                event.post(new GetPickupMineErrorEvent(t));
            }
        });
    }

    /**
     * Reuses GetOrderDetailSuccessEvent, which getMitraPickupDetail also posts, so listeners
     * cannot tell the two sources apart by event type.
     */
    public void getPickupDetail(String id) {

        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_DATA, "GET_PICKUP_DETAIL");

        app.mAPIService.getPickupDetail(id).enqueue(new Callback<OrderDetail>() {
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

    /**
     * Unlike the pending-pickup updates, this one hands an UpdateStatusErrorEvent to
     * handleResponse and posts the same class on transport failure, so one error subscriber covers
     * both paths.
     */
    public void updateStatusOnWarehouse(String pickupId, Double lat, Double lon)  {
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "UPDATE_STATUS");
        app.mAPIService.updateStatusOnWareHouse(pickupId, lat, lon).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response,
                        new UpdateStatusSuccessEvent(),
                        new UpdateStatusErrorEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new UpdateStatusErrorEvent(t));
            }
        });

    }

    /**
     * Same events and same analytics label as updateStatusOnWarehouse; only the service method
     * called differs.
     */
    public void updateStatusPickup(String pickupId, Double lat, Double lon) {
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "UPDATE_STATUS");
        app.mAPIService.updateStatusPickup(pickupId, lat, lon).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response,
                        new UpdateStatusSuccessEvent(),
                        new UpdateStatusErrorEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new UpdateStatusErrorEvent(t));
            }
        });

    }


    /**
     * Keyed by pickup id, like the other status updates; it also sends a type and a note.
     */
    public void updateStatusProblem(String pickupId, String type, String note, Double lat, Double lon) {
        // Shares the UPDATE_STATUS label with the other three status updates, so the analytics
        // event alone cannot separate a problem report from a plain status change.
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "UPDATE_STATUS");
        app.mAPIService.updateStatusProblem(pickupId, type, note, lat, lon).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response,
                        new UpdateStatusSuccessEvent(),
                        new UpdateStatusErrorEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new UpdateStatusErrorEvent(t));
            }
        });

    }

    /**
     * Overload that also sends a status. It posts the same events as the three-argument
     * updateStatusPickup.
     */
    public void updateStatusPickup(String pickupId, String status, Double lat, Double lon)  {

        // status is forwarded unchanged; the differing argument count picks the service overload,
        // so there is no ambiguity with the three-argument version.
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "UPDATE_STATUS");
        app.mAPIService.updateStatusPickup(pickupId, status, lat, lon).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response,
                        new UpdateStatusSuccessEvent(),
                        new UpdateStatusErrorEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new UpdateStatusErrorEvent(t));
            }
        });
    }


    /**
     * Posts its own Mitra event classes but uses the same PickupMyOrder model as getPickupList.
     */
    public void getMitraPickupList(String page){
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_LIST_DATA, "GET_MITRA_PICKUP_LIST");
        app.mAPIService.getMitraPickupList(page).enqueue(new Callback<List<PickupMyOrder>>() {
            @Override
            public void onResponse(Call<List<PickupMyOrder>> call, Response<List<PickupMyOrder>> response) {
                handleResponse(response,
                        new GetPickupMitraSuccessEvent(response.body()),
                        new GetPickupMitraErrorEvent());
            }

            @Override
            public void onFailure(Call<List<PickupMyOrder>> call, Throwable t) {
                event.post(new GetPickupMitraErrorEvent(t));
            }
        });
    }


    /**
     * Like getPickupDetail but through the Mitra endpoint. Transport failures post the generic
     * ErrorEvent rather than a detail-specific one.
     */
    public void getMitraPickupDetail(String id)  {
        app.logEventFirebase(K.FIREBASE_ID_PICKUP, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_DATA, "GET_MITRA_PICKUP_DETAIL");
        app.mAPIService.getMitraPickupDetail(id).enqueue(new Callback<OrderDetail>() {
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
}
