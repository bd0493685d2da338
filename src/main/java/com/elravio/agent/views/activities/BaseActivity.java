/*
 * Every screen subclasses this to share setup and helpers. onCreate takes the application
 * singleton and the default bus, then builds and connects a client. It then starts location
 * tracking straight away, or asks for location permissions and starts tracking from
 * onRequestPermissionsResult once they are granted. Fixes from every enabled provider go through
 * one listener into the application's coordinates. getLocationName later reverse-geocodes those
 * coordinates into a place name. Subscribers only run between onStart and onStop, so the update
 * dialog can only appear on a visible screen.
 */
package com.elravio.agent.views.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.AgentApplication;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.UpdateAppsEvent;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.S;
import com.google.android.gms.common.api.GoogleApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every activity. It is registered on the EventBus while started, keeps app.latitude and
 * app.longitude from the device location, and shows the update dialog when the server asks for a
 * newer version (UpdateAppsEvent, or an ErrorEvent with code 410).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * EasyPermissions.hasPermissions needs every listed permission, so granting coarse location
     * alone does not start tracking.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Set in onCreate, so it is null until then. It holds the location manager and the last
     * coordinates shared by all screens.
     */
    public AgentApplication app;
    public EventBus event;
    public GoogleApiClient mGoogleApiClient;
    /**
     * Created by the first showLoading call and reused after that.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Built by the first showUpdateDialog call and reused, so repeated events reuse the same
     * dialog.
     */
    private MaterialDialog mUpdateDialog;

    /**
     * One listener is registered with every provider. The latest fix from any provider overwrites
     * the coordinates, with no comparison of accuracy.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            app.latitude = location.getLatitude();
            app.longitude = location.getLongitude();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = AgentApplication.getInstance();
        event = EventBus.getDefault();
        buildGoogleApiClient(0);

        // When the permissions are already granted, tracking starts now. Otherwise the answer
        // comes back through onRequestPermissionsResult with I.LOCATION_REQUEST_CODE.
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            startLocationUpdates();
        } else {
            EasyPermissions.requestPermissions(this, S.permissions_location, I.LOCATION_REQUEST_CODE, LOCATION_PERMISSIONS);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop. The greenrobot bus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        event.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the application a screen is in the foreground. It is paired with activityPaused in
        // onPause.
        app.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.activityPaused();
    }

    @Override
    protected void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Updates are stopped before super so the listener stops writing to the application once
        // the screen is gone.
        app.locationManager.removeUpdates(mLocationListener);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or a grant of only one of the two permissions, leaves the coordinates
        // untouched.
        if (requestCode == I.LOCATION_REQUEST_CODE && EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            startLocationUpdates();
        }
    }

    /**
     * Takes the last known position of every enabled provider, then follows its updates.
     */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        // getProviders(true) returns only enabled providers. Feeding each provider's last known
        // fix first gives coordinates before the first live update arrives.
        for (String provider : app.locationManager.getProviders(true)) {
            Location location = app.locationManager.getLastKnownLocation(provider);
            if (location != null) {
                mLocationListener.onLocationChanged(location);
            }
            // Each provider reports at most about once per 60,000 ms (one minute), and only after
            // a move of at least 50 metres.
            app.locationManager.requestLocationUpdates(provider, 60000, 50, mLocationListener);
        }
    }

    /**
     * Builds and connects the client. SearchLocationActivity asks for mode 1 (place lookups); the
     * client made in onCreate already serves it and the screens that only check isConnected().
     */
    public void buildGoogleApiClient(int mode) {
        mGoogleApiClient = new GoogleApiClient.Builder(this).build();
        mGoogleApiClient.connect();
    }

    public boolean isUserAuthenticated() {
        // A null or empty stored token both count as signed out.
        return DataManager.getUserToken() != null && !DataManager.getUserToken().isEmpty();
    }

    /**
     * ISO code of the network's country, else the SIM's, else the default locale's; upper case.
     */
    public String getCountryCodeName() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The network country comes first, then the SIM country, then the locale's region. For
        // example, an empty network value and a SIM value of "id" give "ID".
        String code = telephonyManager.getNetworkCountryIso();
        if (code == null || code.isEmpty()) {
            code = telephonyManager.getSimCountryIso();
        }
        if (code == null || code.isEmpty()) {
            code = Locale.getDefault().getCountry();
        }
        // Locale.US keeps upper-casing independent of the device language.
        return code.toUpperCase(Locale.US);
    }

    public String getCountryName() {
        // A locale with an empty language and only a region gives the country's name in the
        // default language, for example "ID" gives "Indonesia" on an English device.
        return new Locale("", getCountryCodeName()).getDisplayCountry();
    }

    /**
     * Locality of the last known position, or S.error_destination_not_found.
     */
    public String getLocationName() {
        // The coordinates are nullable and stay null until the first fix, so geocoding is skipped
        // until then.
        Address address = app.latitude != null && app.longitude != null ? getAreaName(app.latitude, app.longitude) : null;
        return address != null && address.getLocality() != null ? address.getLocality() : S.error_destination_not_found;
    }

    public Address getAreaName(double latitude, double longitude) {
        try {
            // Asks for a single result. An IOException or an empty list both give null, which the
            // caller turns into the not-found text.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses != null && !addresses.isEmpty() ? addresses.get(0) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // The dialog cannot be cancelled, so only hideLoading closes it.
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void hideLoading() {
        // Does nothing when showLoading was never called.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from.
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only a 410 is handled here (the update dialog); the screens show other errors themselves. A
     * 401 is handled by ResponseInterceptor (forced logout).
     */
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        if (errorEvent.getResponseCode() == I.APP_NEED_UPDATE) {
            showUpdateDialog();
        }
    }

    @Subscribe
    public void onUpdateAppsEvent(UpdateAppsEvent updateAppsEvent) {
        if (updateAppsEvent.isNeedUpdate) {
            showUpdateDialog();
        }
    }

    /**
     * One dialog per screen: showing it again while it is up changes nothing.
     */
    private void showUpdateDialog() {
        // The title, texts and buttons are set only on this first build.
        if (mUpdateDialog == null) {
            mUpdateDialog = new MaterialDialog.Builder(this)
                    .title(S.version_new)
                    .content(S.version_message)
                    .positiveText(S.version_okay)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The positive button opens the store page for this app's package. The
                            // negative button only closes the dialog.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    })
                    .negativeText(S.version_later)
                    .build();
        }
        mUpdateDialog.show();
    }
}
