/*
 * Gathers shared int constants: request codes for telling results apart, paging and list limits,
 * default date parts and HTTP status codes.
 */
package com.elravio.agent.utils.constants;

public class I {
    // ALL NUMBERS LISTED ARE INT CONSTANTS
    public static final int ADDRESS_LOCATION_REQUEST = 89;
    /**
     * The request codes in this class are all distinct, so one result handler can switch on them
     * without a clash.
     */
    public static final int REGISTER_ADDRESS_REQUEST = 90;
    public static final int CAMERA_REQUEST_CODE = 999;
    public static final int LOCATION_REQUEST_CODE = 14872;
    public static final int PICKUP_LOCATION_REQUEST = 67;
    public static final int DESTINATION_LOCATION_REQUEST = 78;
    public static final int STATE_CITY_REQUEST = 91;
    /**
     * Not final, so any code can reassign it and every later reader of the page size sees the new
     * value.
     */
    public static int ITEM_PER_PAGE = 5;
    public static final int MAX_LIMIT_RECENT_LOCATION = 1;
    public static final int LIST_TRESHOLD = 1;

    /** NUMBERS FOR DATE DEFAULT SHOWS*/
    public static final int DEFAULT_DATE = 1;
    public static final int DEFAULT_MONTH = 0;
    public static final int DEFAULT_YEAR = 1990;
    public static final int AGE_LIMIT = -17;
    public static final int RC_REGISTER = 2;
    public static final int RC_CALL = 3;
    /** NUMBERS FOR ACTION REQUEST*/
    public static final int RC_SETTING = 1;

    /**
     * These equal the standard HTTP statuses Gone, Unprocessable Entity, No Content and
     * Unauthorized.
     */
    public static final int APP_NEED_UPDATE = 410;
    public static final int UNPROCCESSABLE = 422;
    public static final int HTTP_NO_CONTENT = 204;
    public static final int UNAUTHORIZED = 401;
}
