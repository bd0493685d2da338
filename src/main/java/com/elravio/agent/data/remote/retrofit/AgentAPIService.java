package com.elravio.agent.data.remote.retrofit;

import android.support.annotation.Nullable;

import com.elravio.agent.models.Address;
import com.elravio.agent.models.Banner;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.models.Country;
import com.elravio.agent.models.Courier;
import com.elravio.agent.models.FormEditProfile;
import com.elravio.agent.models.Mitra;
import com.elravio.agent.models.Order;
import com.elravio.agent.models.OrderDetail;
import com.elravio.agent.models.OrderShipment;
import com.elravio.agent.models.PickupMyOrder;
import com.elravio.agent.models.PickupPending;
import com.elravio.agent.models.Place;
import com.elravio.agent.models.RegisterForm;
import com.elravio.agent.models.ShipmentPrice;
import com.elravio.agent.models.User;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths here are relative, so Retrofit resolves them against RetrofitServiceFactory.BASE_URL,
 * which must end with "/" or Retrofit rejects it when the builder is created. A method only builds
 * a Call; no request is sent until the caller runs execute() or enqueue().
 */
public interface AgentAPIService {

    /**
     * endpoint to register agent
     * @param registerForm register form
     * @return json result
     */
    @POST("register-agent")
    Call<JsonObject> registerAgent(@Body RegisterForm registerForm);

    /**
     * endpoint to get country list
     * @return country list
     */
    @GET("country/registered")
    Call<List<Country>> getCountryList();

    /**
     * endpoint to login
     * @param username username
     * @param password password
     * @param onesignalId onesignal id
     * @return json result
     */
    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("onesignal_id") String onesignalId
    );

    /**
     * endpoint to send request to reset password
     * @param email user email
     * @return json object
     */
    @FormUrlEncoded
    @POST("forget-password")
    Call<JsonObject> forgotPassword(@Field("email") String email);

    /**
     * endpoint to check agent before register
     * @return response null or exist
     */
    @GET("me/check-mitra")
    Call<Mitra> checkMitra();

    /**
     * public endpoint to check agent before register without token
     * @param code country code
     * @return response null or exist
     */
    @GET("me/check-mitra")
    Call<Mitra> checkPublicMitra(@Query("country_code") String code);

    /**
     * endpoint for near me
     * @return list pickup
     */
    @GET("pickup/pending/new")
    Call<List<PickupPending>> getPickupPendingNewList();

    /**
     * endpoint for near me with param page for pagination
     * @param page page param for pagination
     * @return response
     */
    @GET("pickup/pending/new")
    Call<List<PickupPending>> getPickupPendingNewList(@Query("page") String page);

    /**
     * endpoint for confirmed pickup
     * @return list pickup
     */
    @GET("pickup/pending/confirmed")
    Call<List<PickupPending>> getPickupPendingConfirmedList();

    /**
     * endpoint for confirmed pickup with param page for pagination
     * @param page page param for pagination
     * @return response
     */
    @GET("pickup/pending/confirmed")
    Call<List<PickupPending>> getPickupPendingConfirmedList(@Query("page") String page);

    /**
     * endpoint for get my order list
     * @param page page param for pagination
     * @return order list
     */
    @GET("order/me")
    Call<List<Order>> getOrderList(
            @Query("page") String page
    );

    /**
     * endpoint for set confirm pickup pending or near me
     * @param id pickup id
     * @param lat latitude
     * @param lng longitude
     * @return json result
     */
    @FormUrlEncoded
    @POST("pickup/confirm/{id}")
    Call<JsonObject> confirmPendingPickup(
            @Path("id") String id,
            @Field("latitude") Double lat,
            @Field("longitude") Double lng
    );

    /**
     * endpoint for set reject pickup pending or near me
     * @param id pickup id
     * @param lat latitude
     * @param lng longitude
     * @return json result
     */
    @FormUrlEncoded
    @POST("pickup/reject/{id}")
    Call<JsonObject> rejectPendingPickup(
            @Path("id") String id,
            @Field("latitude") Double lat,
            @Field("longitude") Double lng
    );

    /**
     * endpoint for set schedule pickup pending
     * @param id pickup id
     * @param date pickup  validated date
     * @param lat latitude
     * @param lng longitude
     * @return json result
     */
    @FormUrlEncoded
    @POST("pickup/schedule/{id}")
    Call<JsonObject> setupDatePendingPickup(
            @Path("id") String id,
            @Field("date") String date,
            @Field("latitude") Double lat,
            @Field("longitude") Double lng
    );

    /**
     * endpoint for get pickup order
     * @return pickup list
     */
    @GET("pickup/self")
    Call<List<PickupMyOrder>> getPickupList();

    /**
     * endpoint for pickup me with param page for pagination
     * @param page page param for pagination
     * @return response
     */
    @GET("pickup/self")
    Call<List<PickupMyOrder>> getPickupList(@Query("page")  String page);

    /**
     * endpoint for get address belongs to agent
     * @return response
     */
    @GET("me/addresses")
    Call<List<Address>> getUserAddressList();

    /**
     * endpoint for create address belongs to agent
     * @param address object address
     * @return response
     */
    @POST("me/address")
    Call<JsonObject> saveAddress(@Body Address address);

    /**
     * endpoint to update address belongs to agent
     * @param id address id
     * @param address address form
     * @return response
     */
    @PUT("me/address/{id}")
    Call<JsonObject> updateAddress(
            @Path("id") String id,
            @Body Address address
    );

    /**
     * endpoint to delete address belongs to agent
     * @param id address id
     * @return response
     */
    @DELETE("me/address/{id}")
    Call<JsonObject> deleteAddress(@Path("id") String id);

    /**
     * endpoint for change password
     * @param password user password
     * @param newPassword user new password
     * @param repeatedNewPassword repeated new password
     * @return json object
     */
    @FormUrlEncoded
    @POST("me/change-password")
    Call<JsonObject> changePassword(
            @Field("old_password") String password,
            @Field("password") String newPassword,
            @Field("password_confirmation") String repeatedNewPassword
    );

    /**
     * endpoint for logout
     * @return json object
     */
    @GET("logout")
    Call<JsonObject> logout();

    /**
     * endpoint for update user phone number
     * @param phone new phone number
     * @return json object
     */
    @FormUrlEncoded
    @PUT("me")
    Call<JsonObject> updateUserPhone(
            @Field("telephone") String phone
    );

    /**
     * endpoint for update user email
     * @param email new email
     * @return json object
     */
    @FormUrlEncoded
    @PUT("me")
    Call<JsonObject> updateUserEmail(
            @Field("email") String email
    );

    /**
     * endpoint for update user profile
     * @param form object form edit
     * @return json object
     */
    @PUT("me")
    Call<JsonObject> updateUserProfile(
            @Body FormEditProfile form
    );

    /**
     * endpoint for get banner
     * @return banner
     */
    @GET("banner/list?banner=agent")
    Call<List<Banner>> getBanners();

    /**
     * endpoint to check app need to update or not
     * @param url version endpoint
     * @return current version
     */
    @GET
    Call<JsonObject> isAppNeedUpdate(
            @Url String url
    );

    /**
     * endpoint to get order shipment detail as form
     * @param orderId order id
     * @param format response format
     * @return detail form edit
     */
    @GET("order/detail/{id}")
    Call<OrderShipment> getOrderDetailForm(
            @Path("id") String orderId,
            @Query("format") String format
    );

    /**
     * endpoint for get country by code
     * @param code country code
     * @return country
     */
    @GET("country/{code}")
    Call<Country> getCountry(@Path("code") String code);

    /**
     * endpoint for get children to store as cache
     * @param id parent place id
     * @return list of children
     */
    @GET("country/children/{id}")
    Call<List<Place>> getChildrenPlaceList(@Path("id") int id);

    /**
     * endpoint for get public box reference
     * @param code country code
     * @return public box reference
     */
    @GET("boxes")
    Call<List<BoxReference>> getPublicBoxReferenceList(
            @Query("country_code") @Nullable String code
    );

    /**
     * endpoint for get box reference
     * @return box reference
     */
    @GET("boxes")
    Call<List<BoxReference>> getBoxReferenceList();

    /**
     * endpoint for get public shipment price
     * @param price shipment price form
     * @param code country code
     * @return price
     */
    @POST("shipment-price")
    Call<ShipmentPrice> getPublicBoxShipmentPrice(
            @Body ShipmentPrice price,
            @Query("country_code") @Nullable String code
    );

    /**
     * endpoint for get all courier list
     * @return list of courier
     */
    @GET("order/couriers")
    Call<List<Courier>> getCourierList();

    /**
     * endpoint for get shipment price
     * @param price shipment price form
     * @return price
     */
    @POST("shipment-price")
    Call<ShipmentPrice> getBoxShipmentPrice(@Body ShipmentPrice price);

    /**
     * endpoint to create order shipment
     * @param shipment shipment item
     * @return json object result
     */
    @POST("order/shipment")
    Call<JsonObject> createOrderShipment(@Body OrderShipment shipment);

    /**
     * endpoint for get order and pickup order count by user
     * @return count result
     */
    @GET("me/order-count")
    Call<JsonObject> getUserOrderCount();

    /**
     * endpoint to update order shipment
     * @param orderId order id
     * @param shipment order form
     * @return json object result
     */
    @PUT("order/update/{id}")
    Call<JsonObject> updateOrderShipment(
            @Path("id") String orderId,
            @Body OrderShipment shipment
    );

    /**
     * endpoint to send help message
     * @param message message
     * @return json object result
     */
    @FormUrlEncoded
    @POST("public-response")
    Call<JsonObject> sendHelpMessage(
            @Field("message") String message
    );

    /**
     * endpoint to update pickup status to pickup
     * @param pickupId pickup id
     * @param lat latitude
     * @param lng longitude
     * @return json object result
     */
    @FormUrlEncoded
    @POST("pickup/self/update/pickup/{id}")
    Call<JsonObject> updateStatusPickup(
            @Path("id") String pickupId,
            @Field("latitude") Double lat,
            @Field("longitude") Double lng
    );

    /**
     * endpoint to update pickup status to origin warehouse
     * @param pickupId pickup id
     * @param lat latitude
     * @param lng longitude
     * @return json object result
     */
    @FormUrlEncoded
    @POST("pickup/self/update/origin/{id}")
    Call<JsonObject> updateStatusOnWareHouse(
            @Path("id") String pickupId,
            @Field("latitude") Double lat,
            @Field("longitude") Double lng
    );

    /**
     * endpoint to update status to cancel
     * @param pickupId pickup id
     * @param code code
     * @param description description
     * @param lat latitude
     * @param lng longitude
     * @return json object
     */
    @FormUrlEncoded
    @POST("pickup/self/update/cancel/{id}")
    Call<JsonObject> updateStatusProblem(
            @Path("id") String pickupId,
            @Field("message") String code,
            @Field("description") String description,
            @Field("latitude") Double lat,
            @Field("longitude") Double lng
    );

    /**
     * endpoint to get pickup detail
     * @param pickupId pickup id
     * @return json result
     */
    @GET("pickup/self/detail/{id}")
    Call<OrderDetail> getPickupDetail(@Path("id") String pickupId);

    /**
     * endpoint to get order detail
     * @param orderId order id
     * @return json result
     */
    @GET("order/detail/{id}")
    Call<OrderDetail> getOrderDetail(@Path("id") String orderId);

    /**
     * endpoint to get profile
     * @return user object
     */
    @GET("me")
    Call<User> getUserProfile();

    /**
     * endpoint to get pickup detail
     * @param pickupId pickup id
     * @return json result
     */
    @GET("pickup/mitra/detail/{id}")
    Call<OrderDetail> getMitraPickupDetail(@Path("id") String pickupId);

    /**
     * endpoint for get pickup order
     * @param page cursor
     * @return json result
     */
    @GET("pickup/mitra")
    Call<List<PickupMyOrder>> getMitraPickupList(
            @Query("page") String page
    );

    /**
     * endpoint to update pickup status
     * @param pickupId pickup id
     * @param status status
     * @param lat latitude
     * @param lng longitude
     * @return jsonObject
     */
    @FormUrlEncoded
    @PUT("pickup/update/{id}")
    Call<JsonObject> updateStatusPickup(
            @Path("id") String pickupId,
            @Field("status") String status,
            @Field("latitude") Double lat,
            @Field("longitude") Double lng
    );

}
