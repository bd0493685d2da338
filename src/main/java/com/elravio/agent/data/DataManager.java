/*
 * Static facade that the rest of the app calls for server requests and locally stored state. Each
 * method hands its arguments to one of five API objects or two storage objects, all created once
 * when the class loads and shared by every caller. Request methods return nothing, so callers
 * learn of results outside the call. The one error raised here, a failed date conversion, is
 * posted as a UIEvent on the default EventBus. Before delegating, several methods turn int ids and
 * page numbers into strings or rewrite dates into the server's format.
 */
package com.elravio.agent.data;

import com.elravio.agent.AgentApplication;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.data.local.TokenStorage;
import com.elravio.agent.data.local.UserStorage;
import com.elravio.agent.data.remote.AuthAPI;
import com.elravio.agent.data.remote.BoxAPI;
import com.elravio.agent.data.remote.OrderAPI;
import com.elravio.agent.data.remote.PickupAPI;
import com.elravio.agent.data.remote.ProfileAPI;
import com.elravio.agent.data.remote.retrofit.AgentAPIService;
import com.elravio.agent.data.remote.retrofit.RetrofitServiceFactory;
import com.elravio.agent.models.Address;
import com.elravio.agent.models.FormEditProfile;
import com.elravio.agent.models.Location;
import com.elravio.agent.models.OrderShipment;
import com.elravio.agent.models.RegisterForm;
import com.elravio.agent.models.ShipmentPrice;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.ValidationUtils;
import com.elravio.agent.utils.constants.K;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DataManager {
    private static AuthAPI sAuthAPI = new AuthAPI();
    private static BoxAPI sBoxAPI = new BoxAPI();
    private static ProfileAPI sProfileAPI = new ProfileAPI();
    private static PickupAPI sPickupAPI = new PickupAPI();
    private static OrderAPI sOrderAPI = new OrderAPI();

    private static final TokenStorage sTokenStorage = new TokenStorage();
    private static final UserStorage sUserStorage = new UserStorage();

    public static void login(String id, String password, String onesignal_id) {
        sAuthAPI.login(id, password, onesignal_id);
    }

    public static void logout() {
        sAuthAPI.logout();
    }

    public static void forgotPassword(String id) {
        sAuthAPI.forgotPassword(id);
    }

    /**
     * The token is saved before the API client is rebuilt because the new client is created from
     * whatever token storage holds at that moment. Reversing the order would leave the client
     * built with the previous token.
     */
    public static void updateUserToken(String token) {
        sTokenStorage.updateToken(token);
        AgentApplication.getInstance().mAPIService = RetrofitServiceFactory.createService(AgentAPIService.class);
    }

    /**
     * Clears only the stored token and leaves the current API client as built, which is why
     * forceLogout rebuilds it separately.
     */
    public static void deleteUserToken() {
        sTokenStorage.deleteToken();
    }

    /**
     * May return null; AgentApplication treats a null token and an empty one differently when a
     * notification is opened.
     */
    public static String getUserToken() {
        return sTokenStorage.getToken();
    }

    /**
     * Reads every field from the map by its K.register_* key, so a missing key passes null into
     * RegisterForm. Gender and ID card type are first converted through ValidationUtils, while the
     * address list and push id pass through unchanged.
     */
    public static void registerAgent(Map<String, String> registerPage, List<Address> addresses, String onesignal_id) {
        String gender = ValidationUtils.getGenderType(registerPage.get(K.register_gender));
        String id_card_type = ValidationUtils.getIdCardType(registerPage.get(K.register_id_card_type));
        sAuthAPI.registerAgent(new RegisterForm(registerPage.get(K.register_name), registerPage.get(K.register_email), registerPage.get(K.register_telephone), registerPage.get(K.register_password), registerPage.get(K.register_password_confirmation), registerPage.get(K.register_date_birthday), gender, id_card_type, registerPage.get(K.register_id_card_number), registerPage.get(K.register_id_card_file), registerPage.get(K.register_country_id), registerPage.get(K.register_job), addresses, onesignal_id));
    }

    public static void getCountryList() {
        sAuthAPI.getCountryList();
    }

    public static void getCountry(String countryCode) {
        sAuthAPI.getCountry(countryCode);
    }

    public static void getChildrenPlaceList(int geoname_id, int level) {
        sAuthAPI.getChildrenPlaceList(geoname_id, level);
    }

    public static void setUserProfileLocal(User profile) {
        sUserStorage.updateProfile(profile);
    }

    public static void deleteUserProfileLocal() {
        sUserStorage.deleteProfile();
    }

    /**
     * Returns the profile cached in UserStorage; getUserProfile below asks the server instead.
     */
    public static User getUserProfileLocal() {
        return sUserStorage.getProfile();
    }

    public static void getUserProfile() {
        sProfileAPI.getUserProfile();
    }

    public static void getBoxReferenceList() {
        sBoxAPI.getBoxReferenceList();
    }

    /**
     * Takes a country code, which getBoxReferenceList does not; the other public variants below
     * follow the same pattern.
     */
    public static void getPublicBoxReferenceList(String country_code) {
        sBoxAPI.getPublicBoxReferenceList(country_code);
    }

    /**
     * Persisted flag that AgentApplication reads at startup to restore the push subscription.
     */
    public static void setUserOneSignalSubscribeStatus(boolean isSubscribe) {
        sUserStorage.updateUserOneSignalSubscribeStatus(isSubscribe);
    }

    public static void deleteUserOneSignalSubscribeStatus() {
        sUserStorage.deleteUserOneSignalSubscribeStatus();
    }

    public static boolean getUserOneSignalSubscribeStatus() {
        return sUserStorage.getUserOneSignalSubscribeStatus();
    }

    public static void checkMitra() {
        sProfileAPI.checkMitra();
    }

    public static void checkPublicMitra(String countryCode) {
        sProfileAPI.checkPublicMitra(countryCode);
    }

    public static void getUserAddressList() {
        sProfileAPI.getUserAddressList();
    }

    public static void saveAddress(Address address) {
        sProfileAPI.saveAddress(address);
    }

    public static void deleteAddress(String address_id) {
        sProfileAPI.deleteAddress(address_id);
    }

    public static void updateAddress(Address address) {
        sProfileAPI.updateAddress(address);
    }

    /**
     * Sends nothing, and posts no event, when profileData.owner is null. Otherwise a non-empty new
     * picture or ID card file overwrites that field on the passed object itself before the form is
     * built. A null or empty value keeps the current one; for example, an empty profile_picture
     * leaves profileData.profile_picture as it was.
     */
    public static void updateProfile(User profileData, String profile_picture, String id_card_file) {
        if (profileData.owner != null) {
            if (profile_picture != null && !profile_picture.isEmpty()) {
                profileData.profile_picture = profile_picture;
            }
            if (id_card_file != null && !id_card_file.isEmpty()) {
                profileData.owner.id_card_file = id_card_file;
            }
            sProfileAPI.updateProfile(new FormEditProfile(profileData.name, profileData.owner.date_birthday, profileData.owner.gender, profileData.owner.id_card_type, profileData.owner.id_card_number, profileData.owner.id_card_file, profileData.owner.job, profileData.profile_picture));
        }
    }

    public static void updateUserEmail(String email) {
        sProfileAPI.updateUserEmail(email);
    }

    public static void updateUserPhone(String phone) {
        sProfileAPI.updateUserPhone(phone);
    }

    public static void changePassword(String old_password, String password) {
        sProfileAPI.changePassword(old_password, password);
    }

    public static void sendHelpMessage(String message) {
        sProfileAPI.sendHelpMessage(message);
    }

    public static void getUserOrderCount() {
        sProfileAPI.getUserOrderCount();
    }

    public static void getBanners() {
        sAuthAPI.getBanners();
    }

    public static void isAppNeedUpdate() {
        sAuthAPI.isAppNeedUpdate();
    }

    /**
     * Recent destinations and recent pickup locations are two separate lists held in UserStorage.
     */
    public static List<Location> getRecentDestination() {
        return sUserStorage.getRecentDestination();
    }

    public static void deleteRecentDestination() {
        sUserStorage.deleteRecentDestination();
    }

    public static List<Location> getRecentLocation() {
        return sUserStorage.getRecentLocation();
    }

    public static void deleteRecentLocation() {
        sUserStorage.deleteRecentLocation();
    }

    public static void saveRecentDestination(Location location) {
        sUserStorage.saveRecentDestination(location);
    }

    public static void saveRecentLocation(Location location) {
        sUserStorage.saveRecentLocation(location);
    }

    public static void getPickupPendingNewList() {
        sPickupAPI.getPickupPendingNewList();
    }

    /**
     * Page numbers and ids go to the API layer as decimal strings, so page 3 is sent as "3". The
     * no-argument overloads leave the page out entirely.
     */
    public static void getPickupPendingNewList(int page) {
        sPickupAPI.getPickupPendingNewList(String.valueOf(page));
    }

    public static void getPickupPendingConfirmedList() {
        sPickupAPI.getPickupPendingConfirmedList();
    }

    public static void getPickupPendingConfirmedList(int page) {
        sPickupAPI.getPickupPendingConfirmedList(String.valueOf(page));
    }

    /**
     * Coordinates are passed on exactly as given, boxed Doubles included.
     */
    public static void confirmPendingPickup(int pickup_id, Double latitude, Double longitude) {
        sPickupAPI.confirmPendingPickup(String.valueOf(pickup_id), latitude, longitude);
    }

    public static void rejectPendingPickup(int pickup_id, Double latitude, Double longitude) {
        sPickupAPI.rejectPendingPickup(String.valueOf(pickup_id), latitude, longitude);
    }

    /**
     * Formats the chosen time as yyyy-MM-dd HH:mm:ss in the default locale, so a pick of 14:30
     * goes out with 14:30:00 as its time part. A new formatter is made on each call.
     */
    public static void setupDatePendingPickup(int pickup_id, Calendar cal, Double latitude, Double longitude) {
        SimpleDateFormat outDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sPickupAPI.setupDatePendingPickup(String.valueOf(pickup_id), outDateFormat.format(cal.getTime()), latitude, longitude);
    }

    public static void getMyPickupList(int page) {
        sPickupAPI.getPickupList(String.valueOf(page));
    }

    public static void getPickupDetail(int pickup_id) {
        sPickupAPI.getPickupDetail(String.valueOf(pickup_id));
    }

    public static void updateStatusOnWarehouse(int pickup_id, Double latitude, Double longitude) {
        sPickupAPI.updateStatusOnWarehouse(String.valueOf(pickup_id), latitude, longitude);
    }

    public static void updateStatusPickup(int pickup_id, Double latitude, Double longitude) {
        sPickupAPI.updateStatusPickup(String.valueOf(pickup_id), latitude, longitude);
    }

    public static void updateStatusProblem(int pickup_id, String problem_reason, String problem_note, Double latitude, Double longitude) {
        sPickupAPI.updateStatusProblem(String.valueOf(pickup_id), problem_reason, problem_note, latitude, longitude);
    }

    /**
     * This overload sends an explicit status string, while the three-argument updateStatusPickup
     * sends only the ID and coordinates.
     */
    public static void updateStatusPickup(int pickup_id, String pickup_status, Double latitude, Double longitude) {
        sPickupAPI.updateStatusPickup(String.valueOf(pickup_id), pickup_status, latitude, longitude);
    }

    public static void getMitraPickupList(int page) {
        sPickupAPI.getMitraPickupList(String.valueOf(page));
    }

    public static void getMitraPickupDetail(int pickup_id) {
        sPickupAPI.getMitraPickupDetail(String.valueOf(pickup_id));
    }

    public static void getOrderList(int page) {
        sOrderAPI.getOrderList(String.valueOf(page));
    }

    public static void getOrderDetail(int order_id) {
        sOrderAPI.getOrderDetail(String.valueOf(order_id));
    }

    public static void getOrderDetailForm(int order_id) {
        sOrderAPI.getOrderDetailForm(String.valueOf(order_id));
    }

    /**
     * Expects the pickup datetime in display form, dd MMM yyyy, HH:mm, and rewrites it in place
     * into yyyy-MM-dd HH:mm:ss before sending, which changes the caller's object. MMM is parsed
     * with the default locale's month names, so the display string must use that locale.
     */
    public static void createOrderShipment(OrderShipment orderShipment) {

        try {
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
            Date inDate;
            // A parse failure, or a null pickup or datetime, throws and skips the send. Any
            // exception in this block, including one from the send itself, ends up as the same
            // date error event.
            inDate = displayDateFormat.parse(orderShipment.getPickup().getDatetime());
            String outDate = apiDateFormat.format(inDate);
            // Written back only after parsing and formatting succeed, so a failure leaves the
            // original display string in place.
            orderShipment.getPickup().setDatetime(outDate);
            sOrderAPI.createOrderShipment(orderShipment);
        } catch (Exception e) {
            EventBus.getDefault().post(new UIEvent(K.error_parse_date_failed));
        }
    }

    /**
     * Unlike createOrderShipment, this does no date conversion; the shipment is sent exactly as
     * the caller built it.
     */
    public static void updateOrderShipment(int order_id, OrderShipment orderShipment) {
        sOrderAPI.updateOrderShipment(String.valueOf(order_id), orderShipment);
    }

    public static void getCourierList() {
        sOrderAPI.getCourierList();
    }

    /**
     * Hands the caller's ShipmentPrice straight to BoxAPI; the public variant below also passes a
     * country code.
     */
    public static void getBoxShipmentPrice(ShipmentPrice shipmentPrice) {
        sBoxAPI.getBoxShipmentPrice(shipmentPrice);
    }

    public static void getPublicBoxShipmentPrice(ShipmentPrice shipmentPrice, String country_code) {
        sBoxAPI.getPublicBoxShipmentPrice(shipmentPrice, country_code);
    }
}
