/*
 * Holds the shared application and bus for fragments. It declares the two setup hooks that
 * subclasses call from onCreateView. It also offers toast, keyboard and location-provider helpers,
 * and a dialog that points to the system location settings.
 */
package com.elravio.agent.views.fragments;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.AgentApplication;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment. It does not register on the EventBus: fragments with subscribers do
 * that themselves in onStart.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Both fields are set when the fragment is constructed.
     */
    public AgentApplication app = AgentApplication.getInstance();
    public EventBus event = EventBus.getDefault();

    public abstract void initUI();

    public abstract void initEvent();

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard() {
        ((BaseActivity) getActivity()).hideKeyboard();
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public boolean locationProviderValidation() {
        // Either provider being on is enough. The passive provider is not checked.
        return app.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || app.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void showLocationNotification() {
        // A new dialog is built on every call.
        new MaterialDialog.Builder(getContext())
                .content(S.permissions_location_network)
                .positiveText(S.permissions_setting)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens the system screen where location sources are switched on.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .negativeText(S.permissions_cancel)
                .show();
    }
}
