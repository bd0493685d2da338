/*
 * Wraps the profile-related endpoints of app.mAPIService: the user profile, Mitra checks, the
 * address book, password, email and phone changes, help messages and an order count. Each method
 * logs an analytics event, enqueues a Retrofit call and returns at once. Outcomes arrive only as
 * events: through the inherited handleResponse on any HTTP response, and through event.post on
 * transport failure. getUserProfile and deleteAddress pair their success events with dedicated
 * error classes, while getUserOrderCount first reads a number out of the raw JSON before
 * reporting.
 */
package com.elravio.agent.data.remote;

import com.elravio.agent.data.events.ChangePasswordSuccessEvent;
import com.elravio.agent.data.events.CheckMitraErrorEvent;
import com.elravio.agent.data.events.CheckMitraSuccessEvent;
import com.elravio.agent.data.events.DeleteAddressErrorEvent;
import com.elravio.agent.data.events.DeleteAddressSuccessEvent;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetAddressListSuccessEvent;
import com.elravio.agent.data.events.GetUserOrderCountSuccessEvent;
import com.elravio.agent.data.events.GetUserProfileErrorEvent;
import com.elravio.agent.data.events.GetUserProfileSuccessEvent;
import com.elravio.agent.data.events.SaveAddressSuccessEvent;
import com.elravio.agent.data.events.SendHelpMessageSuccessEvent;
import com.elravio.agent.data.events.UpdateProfileSuccessEvent;
import com.elravio.agent.models.Address;
import com.elravio.agent.models.FormEditProfile;
import com.elravio.agent.models.Mitra;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.constants.K;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no state of its own; every method relies on the inherited app, event and
 * handleResponse.
 */
public class ProfileAPI extends BaseAPI {
    public ProfileAPI(){}

    /**
     * Takes no arguments, so which profile comes back is up to the service call. The same error
     * class is used for an HTTP error through handleResponse and, carrying the Throwable, for a
     * transport failure.
     */
    public void getUserProfile() {

        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_DATA, "GET_PROFILE");
        app.mAPIService.getUserProfile().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                handleResponse(response,
                        new GetUserProfileSuccessEvent(response.body()),
                        new GetUserProfileErrorEvent());
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                event.post(new GetUserProfileErrorEvent(t));
            }
        });

    }

    /**
     * checkMitra and checkPublicMitra post the same CheckMitraSuccessEvent. On transport failure,
     * this one posts the generic ErrorEvent while checkPublicMitra posts CheckMitraErrorEvent, so
     * a screen using both must listen for both error types.
     */
    public void checkMitra()  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "CHECK_MITRA");
        app.mAPIService.checkMitra().enqueue(new Callback<Mitra>() {
            @Override
            public void onResponse(Call<Mitra> call, Response<Mitra> response) {
                handleResponse(response, new CheckMitraSuccessEvent(response.body()));
            }

            @Override
            public void onFailure(Call<Mitra> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * code is forwarded unchanged; no null or empty check happens here.
     */
    public void checkPublicMitra(String code)  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "CHECK_PUBLIC_MITRA");
        app.mAPIService.checkPublicMitra(code).enqueue(new Callback<Mitra>() {
            @Override
            public void onResponse(Call<Mitra> call, Response<Mitra> response) {
                handleResponse(response, new CheckMitraSuccessEvent(response.body()));
            }

            @Override
            public void onFailure(Call<Mitra> call, Throwable t) {
                event.post(new CheckMitraErrorEvent(t));
            }
        });
    }

    public void getUserAddressList() {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_LIST_DATA, "GET_ADDRESS");
        app.mAPIService.getUserAddressList().enqueue(new Callback<List<Address>>() {
            @Override
            public void onResponse(Call<List<Address>> call, Response<List<Address>> response) {
                handleResponse(response, new GetAddressListSuccessEvent(response.body()));
            }

            @Override
            public void onFailure(Call<List<Address>> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * The whole Address object goes to the service as the payload, and only a success event is
     * given to handleResponse.
     */
    public void saveAddress(Address form)  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_ADD, K.FIREBASE_CONTENTTYPE_GET_DATA, "ADD_ADDRESS");
        app.mAPIService.saveAddress(form).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new SaveAddressSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * Uses its own error class both for HTTP errors through handleResponse and for transport
     * failures.
     */
    public void deleteAddress(String addressId) {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_DELETE, K.FIREBASE_CONTENTTYPE_NONE, "DELETE_ADDRESS");
        app.mAPIService.deleteAddress(addressId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response,
                        new DeleteAddressSuccessEvent(),
                        new DeleteAddressErrorEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new DeleteAddressErrorEvent(t));
            }
        });

    }

    /**
     * form.id is read here, before the call is queued, so a null form throws NullPointerException
     * from this method after the analytics event has already been logged. Success reuses
     * SaveAddressSuccessEvent, the same event saveAddress posts.
     */
    public void updateAddress(Address form)  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "UPDATE_ADDRESS");
        // String.valueOf turns the id into the first argument of the service call, for example id
        // 12 becomes "12".
        app.mAPIService.updateAddress(String.valueOf(form.id), form).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new SaveAddressSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }

    /**
     * newPass is passed as both the second and third arguments, so those two values always match;
     * old and new passwords are not compared here.
     */
    public void changePassword(String oldPass, String newPass)  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "CHANGE_PASSWORD");
        app.mAPIService.changePassword(oldPass, newPass, newPass).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new ChangePasswordSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * updateProfile, updateUserEmail and updateUserPhone all post UpdateProfileSuccessEvent, so a
     * subscriber receives the same event whichever field changed.
     */
    public void updateProfile(FormEditProfile form)  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "UPDATE_PROFILE");
        app.mAPIService.updateUserProfile(form).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new UpdateProfileSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }

    /**
     * email is sent as given, with no format or empty check before the request.
     */
    public void updateUserEmail(String email)  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "UPDATE_EMAIL");
        app.mAPIService.updateUserEmail(email).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new UpdateProfileSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }

    /**
     * no is sent as given; any normalisation of the number has to happen in the caller.
     */
    public void updateUserPhone(String no)  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "UPDATE_PHONE");
        app.mAPIService.updateUserPhone(no).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new UpdateProfileSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * msg is forwarded unchanged; an empty message is not filtered out here.
     */
    public void sendHelpMessage(String msg)  {
        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_UPDATE, K.FIREBASE_CONTENTTYPE_GET_DATA, "SEND_HELP_MESSAGE");
        app.mAPIService.sendHelpMessage(msg).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new SendHelpMessageSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });

    }

    /**
     * Unlike every other method in this document, it reads the body itself to pull out a single
     * number before handing the response to handleResponse.
     */
    public void getUserOrderCount()  {

        app.logEventFirebase(K.FIREBASE_ID_PROFILE, K.FIREBASE_EVENT_GET, K.FIREBASE_CONTENTTYPE_GET_DATA, "GET_ORDER_COUNT");
        app.mAPIService.getUserOrderCount().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // 0 is the value reported whenever the count cannot be read.
                Integer jumlah = 0;
                try {
                    // Expects a body like {"data":{"count":5}}, which gives 5. A null body from a
                    // non-2xx response, a missing data or count member, data that is not an
                    // object, or a count that is not numeric each throws here, so jumlah stays 0.
                    jumlah = response.body().get("data").getAsJsonObject().get("count").getAsInt();
                }catch (Exception e){
                    // Every exception is swallowed after printing, so a parsing problem never
                    // stops the event from being built.
                    e.printStackTrace();
                }finally {
                    // Sits in finally so handleResponse runs on every path. A failed parse
                    // therefore still yields a GetUserOrderCountSuccessEvent with count 0 whenever
                    // handleResponse treats the response as successful.
                    handleResponse(response, new GetUserOrderCountSuccessEvent(jumlah));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures skip the count parsing entirely and post the generic
                // ErrorEvent.
                event.post(new ErrorEvent(t));
            }
        });

    }
}
