package com.elravio.agent.views.interfaces;

import android.net.Uri;

import com.elravio.agent.models.Address;
import com.elravio.agent.models.Country;

import java.util.List;
import java.util.Map;

/**
 * Implemented by SignupActivity so the registration pages share its data.
 */
public interface SignupInterface {

    List<Country> getCountryList();

    List<Address> getAddresses();

    Map<String, String> getRegisterData();

    Uri getLastCameraImageSaved();

    /**
     * ISO code of the device's country.
     */
    String getCountryCode();
}
