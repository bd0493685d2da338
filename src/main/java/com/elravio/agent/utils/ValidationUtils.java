package com.elravio.agent.utils;

import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import java.util.List;

public class ValidationUtils {
    /**
     * Validating the existance of object. return boolean of object.
     * Validation is based on object Type
     * String : not empty and null
     * Integer and long : not zero value
     * List : size more than zero
     *
     * HashMap is not validated.
     *
     * @param object is object for validating.
     * @return true/false (boolean) of object existance.
     */
    public static boolean isObjectExist(Object object) {
        // first set var as false
        boolean isExist = false;
        // first validate the object that send from source.
        if (object != null) {
            // checking validation with object type.
            if (object instanceof String) {
                // a string that is not blank
                // will cause exist to be true.
                isExist = !((String) object).trim().isEmpty();
            } else if (object instanceof Integer) {
                // a non-zero value
                // will cause exist to be true.
                isExist = (int) object != 0;
            } else if (object instanceof Long) {
                // a non-zero value
                // will cause exist to be true.
                isExist = (long) object != 0;
            } else if (object instanceof List) {
                // check if the list is not empty
                // that will cause exist to be true.
                isExist = ((List) object).size() > 0;
            }
        }
        // Any other type, such as Double, Short, Boolean or a Map, falls through and returns false
        // even when it holds a value.
        return isExist;
    }

    /**
     * Maps an Indonesian label to a backend value in K, ignoring case. A null type throws
     * NullPointerException, and any other text returns S.empty.
     */
    public static String getIdCardType(String type) {
        if (type.equalsIgnoreCase(S.idCardType_resident_label)) {
            return K.idCardType_resident;
        } else if (type.equalsIgnoreCase(S.idCardType_driver_label)) {
            return K.idCardType_driver;
        } else if (type.equalsIgnoreCase(S.idCardType_passport_label)) {
            return K.idCardType_passport;
        } else return S.empty;
    }

    /**
     * Same rule for gender: "Pria" and "Wanita" match in any case, null throws, and anything else
     * gives S.empty.
     */
    public static String getGenderType(String type) {
        if (type.equalsIgnoreCase(S.genderType_male_label)) {
            return K.genderType_male;
        } else if (type.equalsIgnoreCase(S.genderType_female_label)) {
            return K.genderType_female;
        } else return S.empty;
    }
}
