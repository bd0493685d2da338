/*
 * Gathers shared constants: keys for passing and storing values, string tags that name requests,
 * server endpoints, analytics name parts, form and address field keys, input length limits, and
 * the exact codes for order types, statuses, gender and ID cards. ValidationUtils returns the
 * gender and ID card codes when it maps a display label to its code.
 */
package com.elravio.agent.utils.constants;

public class K {

    /**
     * Key strings like these are matched exactly, so changing a value breaks any lookup of data
     * stored under the old one.
     */
    public static final String TYPE = "type";
    public static final String FRAGMENT_KEY = "FRAGMENTS";
    public static final String USER_PROFILE = "USER_PROFILE";
    public static final String USER_TOKEN = "USER_TOKEN";
    /**
     * These are three leading forms a phone number may start with, from the full country prefix
     * down to the local trunk digit.
     */
    public static final String INDONESIA_PHONE_HEAD_1 = "+62";
    public static final String INDONESIA_PHONE_HEAD_2 = "62";
    public static final String INDONESIA_PHONE_HEAD_3 = "0";
    public static final String RECENT_LOCATION = "RECENT_LOCATION";

    public static final String LOCATION_REQUEST = "LOCATION_REQUEST";
    /**
     * ORDER, PICKUP, PROFILE, DESTINATION and RECEIVER_DESTINATION take the distinct values 0 to
     * 4, so they can serve together as one switch key.
     */
    public static final int PROFILE = 2;
    public static final int ORDER = 0;
    public static final String RECENT_DESTINATION = "RECENT_DESTINATION";


    public static final int PICKUP = 1;
    public static final int DESTINATION = 3;
    public static final int RECEIVER_DESTINATION = 4;
    /**
     * Request tags are compared as whole strings, so spaces and case must match exactly.
     */
    public static final String PICKUP_LIST_VIEW_REQUEST = "show pickup list";
    /**
     * ADDRESS_LIST, CREATE_ADDRESS, EDIT_PROFILE, HELP and DELETE_ADDRESS take the distinct values
     * 30 to 34.
     */
    public static final int CREATE_ADDRESS = 31;
    public static final int DELETE_ADDRESS = 34;
    public static final int ADDRESS_LIST = 30;
    public static final String PICKUP_MINE_REQUEST = "show pickup oleh anda";
    public static final String ORDER_LIST_VIEW_REQUEST = "show order list";
    public static final String LOCATION_EDIT_REQUEST = "edit address";
    public static final String ORDER_EDIT_REQUEST = "edit order";
    public static final int EDIT_PROFILE = 32;
    public static final int HELP = 33;
    public static final String REGISTER_LOCATION_REQUEST = "register address";
    public static final String REGISTER_LOCATION_EDIT_REQUEST = "edit register address";
    public static final String ORDER_ITEM_CODE = "order code";
    public static final String ORDER_ITEM_ID = "order id";
    public static final String ORDER_MITRA = "order mitra";
    public static final String ORDER_MINE = "my order";

    /**
     * The first form has spaces for display, the second has none so it can be dialled.
     */
    public static final String HOTLINE_ANTARAN_TEXT = "+62 8000 000 000";
    public static final String HOTLINE_ANTARAN_NUMBER = "+628000000000";
    public static final String COUNTRY_LANGUAGE_INDONESIA = "Indonesia";
    public static final String COUNTRY_CODE_INDONESIA = "ID";
    public static final String IS_SIGNUP = "is_signup";

    /**
     * The base ends in a slash so relative paths are added after the api segment instead of
     * replacing it, as URL resolution drops the last segment of a base without one.
     */
    public static final String BASE_URL = "https://api.service.example/api/";

    public static final String STAGING_BASE_URL = "https://staging.service.example/api/";
    public static final int NEWS = 1;

    public static final String newsURL = "http://news.service.example/";
    public static final String termConditionURL = "https://api.service.example/termcondition";

    public static final String reload_to_pickup = "update pickup status";
    public static final String update_location = "update location";
    public static final String reload_order = "reload order";
    public static final String USER_ONESIGNAL_SUBSCRIBE = "USER_ONESIGNAL_SUBSCRIBE";
    /**
     * FIREBASE ANALYTICS
     * Firebase Analytics parameters and events
     */
    public static final String FIREBASE_EVENT_GET = "GET";
    public static final String FIREBASE_EVENT_SEND = "UPDATE";
    public static final String FIREBASE_EVENT_DELETE = "DELETE";
    public static final String FIREBASE_EVENT_ADD = "ADD";
    public static final String FIREBASE_EVENT_UIACTION = "UI_ACTION";
    public static final String FIREBASE_EVENT_UPDATE = "UPDATE";

    public static final String FIREBASE_CONTENTTYPE_NONE = "NONE";
    public static final String FIREBASE_CONTENTTYPE_COUNT = "COUNT";
    public static final String FIREBASE_CONTENTTYPE_OBJECT = "OBJECT";
    public static final String FIREBASE_CONTENTTYPE_IMAGE = "IMAGE";
    public static final String FIREBASE_CONTENTTYPE_STRING = "STRING";
    public static final String FIREBASE_CONTENTTYPE_INTEGER = "INTEGER";
    public static final String FIREBASE_CONTENTTYPE_BUTTON = "BUTTON";
    public static final String FIREBASE_CONTENTTYPE_GET_DATA = "GET DATA";
    public static final String FIREBASE_CONTENTTYPE_SEND_DATA = "SEND DATA";
    public static final String FIREBASE_CONTENTTYPE_GET_LIST_DATA = "GET LIST OF DATA";
    public static final String FIREBASE_CONTENTTYPE_SEND_LIST_DATA = "SEND LIST OF DATA";
    public static final String FIREBASE_CONTENTTYPE_SEND_GET_DATA = "SEND & GET DATA";
    public static final String FIREBASE_CONTENTTYPE_SEND_GET_LIST_DATA = "SEND & GET LIST OF DATA";


    public static final String FIREBASE_ID_PICKUP = "PICKUP";
    public static final String FIREBASE_ID_AUTH = "AUTHENTICATION";
    public static final String FIREBASE_ID_PROFILE = "PROFILE";
    public static final String FIREBASE_ID_ORDER = "ORDER";
    public static final String FIREBASE_ID_BOX = "BOX";


    /**
     * These prefixes already end in an underscore, so putting one into F_E_GENERAL_FORMAT doubles
     * it: "LOGIN_" and "CLICK" give "LOGIN__CLICK".
     */
    public static final String FIREBASE_NAME_LOGIN = "LOGIN_";
    public static final String FIREBASE_NAME_REGISTER = "REGISTER_";
    public static final String FIREBASE_NAME_ORDER = "ORDER_";
    public static final String FIREBASE_NAME_NEWS = "NEWS_";
    public static final String FIREBASE_NAME_RATE = "RATE_APP_";

    /**
     * The format strings build event names from an id and an action;
     * String.format(F_E_REGISTER_FORMAT, FIREBASE_ID_AUTH, TEXT_SUBMIT) gives
     * "AUTHENTICATION_REGISTER_SUBMIT".
     */
    public static final String F_E_GENERAL_FORMAT = "%s_%s";
    public static final String F_E_REGISTER_FORMAT = "%s_REGISTER_%s";
    public static final String F_E_ORDER_FORMAT = "%s_ORDER_%s";
    public static final String F_E_NEWS_FORMAT = "%s_NEWS_%s";

    public static final String TEXT_CLICK = "CLICK";
    public static final String TEXT_CHOOSE = "CHOOSE";
    public static final String TEXT_ACCESS = "ACCESS";
    public static final String TEXT_OPEN = "OPEN";
    public static final String TEXT_CLOSE = "CLOSE";
    public static final String TEXT_SUBMIT = "SUBMIT";


    /**
     * Same value as I.RC_SETTING, so either one names the same request.
     */
    public static final int RC_SETTING = 1;

    public static final int BUY_BOX = 0;
    public static final int SELL_BOX = 34;
    /**
     * SBOX to XLBOX run from 0 to 3 in order of size, and EXTRABOX at -1 lies outside that range
     * so it can't be mistaken for a size.
     */
    public static final int EXTRABOX = -1;
    public static final int SBOX = 0;
    public static final int MBOX = 1;
    public static final int LBOX = 2;
    public static final int XLBOX = 3;
    public static final int WAREHOUSE = 0;
    public static final int GENERAL = 1;
    public static final int EDIT_ADDRESS = 23;
    /**
     * Shares its name with the int I.DESTINATION_LOCATION_REQUEST, so code that imports both
     * classes must qualify it.
     */
    public static final String DESTINATION_LOCATION_REQUEST = "destination";

    public static final String address_city = "city";
    public static final String address_detail = "detail";
    public static final String address_latitude = "latitude";
    public static final String address_longitude = "longitude";
    public static final String address_name = "name";
    public static final String address_state = "state";
    public static final String address_zipcode = "zipcode";

    /**
     * MM is month and yyyy the full year, so a date stored as "1990-01-31" appears as
     * "31-01-1990"; lowercase mm would mean minutes.
     */
    public static final String backend_birthday_format = "yyyy-MM-dd";
    public static final String view_birthday_format = "dd-MM-yyyy";
    public static final String background = "background";
    public static final double bounds_latitude = -33.796923;
    public static final double bounds_longitude = 150.922433;

    public static final String choose_reset_ownbox = "Reset Own Box";
    public static final String choose_update_box = "Update Box";
    public static final String choose_update_ownbox = "Update Own Box";

    public static final String error_agent_list_failed = "Agent List Fail";
    public static final String error_parse_date_failed = "Parse Date Fail";
    public static final String error_user_address_list_failed = "User Address List Fail";
    public static final String error_user_data_failed = "User Data Fail";

    /**
     * A key to pass an entered email on to the password reset flow.
     */
    public static final String forgot_password_email = "forgotPasswordEmail";
    /**
     * ValidationUtils.getGenderType and getIdCardType return these codes for a matching S label
     * and S.empty for any other one.
     */
    public static final String genderType_female = "female";
    public static final String genderType_male = "male";
    public static final String idCardType_driver = "driving_licence";
    public static final String idCardType_passport = "passport";
    public static final String idCardType_resident = "identity_card";

    /**
     * These short codes stand apart from the display labels pickupTime_later and pickupTime_now.
     */
    public static final String later = "later";
    public static final String now = "now";

    /**
     * Each bottom limit is below its top: address detail 15 to 100 characters, phone number 6 to
     * 14, with a higher top of 19 for a shipper's phone.
     */
    public static final int limit_address_detail_bottom = 15;
    public static final int limit_address_detail_top = 100;
    public static final int limit_id_bottom = 6;
    public static final int limit_name_top = 50;
    public static final int limit_passport_id_bottom = 6;
    public static final int limit_phoneNumber_bottom = 6;
    public static final int limit_phoneNumber_shipper_top = 19;
    public static final int limit_phoneNumber_top = 14;

    /**
     * orderType_send_box, statusType_send_box and statusParentType_shipment all hold "shipment",
     * so a value alone does not tell you which field it came from.
     */
    public static final String orderType_buy_box = "box";
    public static final String orderType_form = "form";
    public static final String orderType_send_box = "shipment";
    public static final String pickupTime_later = "Jemput Nanti";
    public static final String pickupTime_now = "Jemput Sekarang";

    public static final String profile_user = "user model";
    public static final String profile_user_location = "current location";

    /**
     * Field names for the registration request; the password and its confirmation go under
     * separate keys.
     */
    public static final String register_country_id = "country_id";
    public static final String register_date_birthday = "date_birthday";
    public static final String register_email = "email";
    public static final String register_gender = "gender";
    public static final String register_id_card_file = "id_card_file";
    public static final String register_id_card_number = "id_card_number";
    public static final String register_id_card_type = "id_card_type";
    public static final String register_job = "job";
    public static final String register_name = "name";
    public static final String register_password = "password";
    public static final String register_password_confirmation = "password_confirmation";
    public static final String register_telephone = "telephone";

    public static final String slider_type = "slider_type";

    /**
     * Parent types group the statuses, and statusParentType_pickup and statusType_pickup hold the
     * same text, so compare each value only with the field it belongs to.
     */
    public static final String statusParentType_delivery = "delivery";
    public static final String statusParentType_order = "order";
    public static final String statusParentType_pickup = "pickup";
    public static final String statusParentType_shipment = "shipment";

    /**
     * Multi-word statuses use underscores, so a status must match these lowercase forms exactly.
     */
    public static final String statusType_assigned = "assigned";
    public static final String statusType_canceled = "canceled";
    public static final String statusType_confirmed = "confirmed";
    public static final String statusType_created = "created";
    public static final String statusType_deliver = "deliver";
    public static final String statusType_departed = "departed";
    public static final String statusType_finished = "finished";
    public static final String statusType_on_boarding = "on_boarding";
    public static final String statusType_on_destination_port = "on_destination_port";
    public static final String statusType_on_destination_warehouse = "on_destination_warehouse";
    public static final String statusType_on_origin_port = "on_origin_port";
    public static final String statusType_on_origin_warehouse = "on_origin_warehouse";
    public static final String statusType_pickup = "pickup";
    public static final String statusType_send_box = "shipment";
}
