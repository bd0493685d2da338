/*
 * Starts the account and reference-data requests of the agent app: login, logout, password reset,
 * sign-up, country and place lookups, banners and the update check. Every public method except
 * getBanners and isAppNeedUpdate first logs an analytics event through app.logEventFirebase. Each
 * then enqueues a Retrofit call on app.mAPIService and returns at once, so results reach callers
 * only as EventBus events posted from the callbacks. Status codes are routed through the
 * handleResponse overloads of BaseAPI, except in getCountryList, which classifies them itself.
 * Transport failures post an error event directly from onFailure.
 */
package com.elravio.agent.data.remote;

import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.ForgotPasswordSuccessEvent;
import com.elravio.agent.data.events.GetBannersErrorEvent;
import com.elravio.agent.data.events.GetBannersSuccessEvent;
import com.elravio.agent.data.events.GetChildrenListErrorEvent;
import com.elravio.agent.data.events.GetChildrenListSuccessEvent;
import com.elravio.agent.data.events.GetCountryErrorEvent;
import com.elravio.agent.data.events.GetCountryListErrorEvent;
import com.elravio.agent.data.events.GetCountryListSuccessEvent;
import com.elravio.agent.data.events.GetCountrySuccessEvent;
import com.elravio.agent.data.events.LoginSuccessEvent;
import com.elravio.agent.data.events.LogoutSuccessEvent;
import com.elravio.agent.data.events.RegisterSuccessEvent;
import com.elravio.agent.data.events.UpdateAppsEvent;
import com.elravio.agent.data.remote.retrofit.RetrofitServiceFactory;
import com.elravio.agent.models.Banner;
import com.elravio.agent.models.Country;
import com.elravio.agent.models.Place;
import com.elravio.agent.models.RegisterForm;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthAPI extends BaseAPI {

    /**
     * Posts LoginSuccessEvent carrying data.token from the reply body, or ErrorEvent when the
     * status or the transport fails; onesignalId is sent along with the credentials.
     */
    public void login(String id, String password, String onesignalId){
        app.logEventFirebase(K.FIREBASE_ID_AUTH,"login",K.FIREBASE_CONTENTTYPE_GET_DATA,"login");
        app.mAPIService.login(id, password, onesignalId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The empty default keeps token defined when the body is null or lacks data.token;
                // the resulting exception is caught and printed, not rethrown.
                String token = "";
                try {
                    token = response.body().get("data").getAsJsonObject().get("token").getAsString();
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // Runs in finally so an event is posted even when extraction failed: a 2xx
                    // reply without data.token still yields LoginSuccessEvent carrying the empty
                    // string, while 204 and non-2xx codes become ErrorEvent inside handleResponse.
                    handleResponse(response, new LoginSuccessEvent(token));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failure is wrapped in the generic ErrorEvent, the same
                // type handleResponse posts for bad status codes.
                event.post(new ErrorEvent(t));
            }
        });
    }

    /**
     * No reply body is read; subscribers learn only from the status whether LogoutSuccessEvent or
     * ErrorEvent is posted.
     */
    public void logout() {
        app.logEventFirebase(K.FIREBASE_ID_AUTH,"LOGOUT",K.FIREBASE_CONTENTTYPE_NONE,"LOGOUT");
        app.mAPIService.logout().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new LogoutSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }

    public void forgotPassword(String email){
        app.logEventFirebase(K.FIREBASE_ID_AUTH,K.FIREBASE_EVENT_UPDATE,K.FIREBASE_CONTENTTYPE_GET_DATA,"FORGOT_PASSWORD");
        app.mAPIService.forgotPassword(email).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new ForgotPasswordSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }


    /**
     * The whole RegisterForm is sent as the request body; the reply content is ignored and only
     * its status decides between RegisterSuccessEvent and ErrorEvent.
     */
    public void registerAgent(RegisterForm body) {
        app.logEventFirebase(K.FIREBASE_ID_AUTH,"sign_up",K.FIREBASE_CONTENTTYPE_SEND_GET_DATA,"sign_up");
        app.mAPIService.registerAgent(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(response, new RegisterSuccessEvent());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }

    /**
     * Every outcome here, transport failure included, arrives as GetCountryListSuccessEvent or
     * GetCountryListErrorEvent, and the I.APP_NEED_UPDATE branch of BaseAPI is not applied.
     */
    public void getCountryList() {
        app.logEventFirebase(K.FIREBASE_ID_AUTH,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_GET_LIST_DATA,"GET_REGISTERED_COUNTRY_LIST");
        app.mAPIService.getCountryList().enqueue(new Callback<List<Country>>() {
            @Override
            public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
                if (response.isSuccessful()){
                    // A 204 counts as successful but carries no body, so it is reported with the
                    // no-data message instead of posting a null list.
                    if(response.code()==I.HTTP_NO_CONTENT){
                        event.post(new GetCountryListErrorEvent(S.error_tidak_ada_data));
                    } else {
                        event.post(new GetCountryListSuccessEvent(response.body()));
                    }
                } else {
                    // Any non-2xx status collapses to S.error_unknown; the error body is not
                    // inspected.
                    event.post(new GetCountryListErrorEvent(S.error_unknown));
                }
            }

            @Override
            public void onFailure(Call<List<Country>> call, Throwable t) {
                // Only the Throwable's message is passed on, and getMessage may return null.
                event.post(new GetCountryListErrorEvent(t.getMessage()));
            }
        });
    }

    public void getCountry(String country_code){
        app.logEventFirebase(K.FIREBASE_ID_AUTH,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_GET_LIST_DATA,"GET_COUNTRY");
        app.mAPIService.getCountry(country_code).enqueue(new Callback<Country>() {
            @Override
            public void onResponse(Call<Country> call, Response<Country> response) {
                // The success event is built from response.body() before the status is checked, so
                // on an error reply it holds null and is simply dropped; a fresh
                // GetCountryErrorEvent is passed because handleResponse fills it in before
                // posting.
                handleResponse(response, new GetCountrySuccessEvent(response.body()), new GetCountryErrorEvent());
            }

            @Override
            public void onFailure(Call<Country> call, Throwable t) {
                event.post(new GetCountryErrorEvent(t));
            }
        });
    }

    /**
     * level is not sent to the server; it is only echoed back inside GetChildrenListSuccessEvent,
     * so calling with level 2 yields an event carrying 2 beside the children of geoname_id,
     * letting the subscriber tell which level the list was requested for.
     */
    public void getChildrenPlaceList(int geoname_id, int level) {
        app.logEventFirebase(K.FIREBASE_ID_AUTH,K.FIREBASE_EVENT_GET,K.FIREBASE_CONTENTTYPE_GET_LIST_DATA,"GET_CHILDREN_PLACE_LIST");
        app.mAPIService.getChildrenPlaceList(geoname_id).enqueue(new Callback<List<Place>>() {
            @Override
            public void onResponse(Call<List<Place>> call, Response<List<Place>> response) {
                handleResponse(response, new GetChildrenListSuccessEvent(response.body(), level), new GetChildrenListErrorEvent());
            }

            @Override
            public void onFailure(Call<List<Place>> call, Throwable t) {
                event.post(new GetChildrenListErrorEvent(t));
            }
        });
    }

    /**
     * No analytics event is logged here; transport failures post GetBannersErrorEvent, but bad
     * status codes go to the generic ErrorEvent through the two-argument handleResponse.
     */
    public void getBanners() {
        app.mAPIService.getBanners().enqueue(new Callback<List<Banner>>() {
            @Override
            public void onResponse(Call<List<Banner>> call, Response<List<Banner>> response) {
                handleResponse(response, new GetBannersSuccessEvent(response.body()));
            }
            @Override
            public void onFailure(Call<List<Banner>> call, Throwable t) {
                event.post(new GetBannersErrorEvent(t));
            }
        });
    }

    public void isAppNeedUpdate(){
        app.mAPIService.isAppNeedUpdate(RetrofitServiceFactory.BASE_URL).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Defaults to false, so a null body or a missing or non-boolean client_update
                // reports that no update is needed.
                boolean isNeedUpdate = false;
                try {
                    isNeedUpdate = response.body().get("client_update").getAsBoolean();
                }catch (Exception e ){
                    e.printStackTrace();
                } finally {
                    // Posted from finally, as in login; UpdateAppsEvent reaches subscribers only
                    // for 2xx codes other than 204 and I.APP_NEED_UPDATE.
                    handleResponse(response, new UpdateAppsEvent(isNeedUpdate));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                event.post(new ErrorEvent(t));
            }
        });
    }
}
