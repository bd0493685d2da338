/*
 * Application subclass that sets up shared services once at process start: a Retrofit API client,
 * analytics, location access, crash reporting and OneSignal push handling. Other code reaches it
 * through the static getInstance, and DataManager.updateUserToken replaces mAPIService when the
 * stored token changes. A static visibility flag, toggled by activityResumed and activityPaused,
 * decides whether tapping a notification opens the order list. forceLogout and setupOneSignal keep
 * token, profile and push subscription state in step through DataManager.
 */
package com.elravio.agent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.remote.retrofit.AgentAPIService;
import com.elravio.agent.data.remote.retrofit.RetrofitServiceFactory;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.views.activities.AuthActivity;
import com.elravio.agent.views.activities.MainActivity;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import io.fabric.sdk.android.Fabric;

public class AgentApplication extends Application {

    /**
     * Rebuilt in forceLogout and in DataManager.updateUserToken, so each new client is created
     * after the stored token has changed.
     */
    public AgentAPIService mAPIService;

    /**
     * Static and shared by every instance; true between activityResumed and activityPaused, and
     * read when a notification is opened.
     */
    private static boolean activityVisible;

    private static AgentApplication sApp;

    /**
     * Returns the instance stored by onCreate; if called before onCreate has run, it instead
     * constructs and keeps a new instance that has not been through onCreate.
     */
    public static AgentApplication getInstance() {
        if (sApp == null)
            sApp = new AgentApplication();

        return sApp;
    }

    public Double latitude;
    public Double longitude;
    public LocationManager locationManager;
    public String reloadKey;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {

        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Set early so code reached from the rest of onCreate, and every later caller, gets this
        // running instance from getInstance.
        sApp = this;
        // Hawk is initialised here, ahead of the API service, which reads the stored token, and
        // of the OneSignal block, which reads stored values through DataManager.
        Hawk.init(getApplicationContext()).build();
        mAPIService = RetrofitServiceFactory.createService(AgentAPIService.class);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        OneSignal.startInit(this).init();
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
                    @Override
                    public void notificationReceived(OSNotification notification) {
                    }
                });

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        // A null token leads to AuthActivity. A non-empty token opens the order
                        // list only while no activity is visible. An empty token, or a non-empty
                        // one while an activity is showing, does nothing.
                        if (DataManager.getUserToken()!=null) {
                            if (!DataManager.getUserToken().isEmpty() && !AgentApplication.this.isActivityVisible()) {
                                // NEW_TASK is required because the activity is started from the
                                // application context rather than from an activity.
                                Intent ancainotif = new Intent(getApplicationContext(), MainActivity.class);
                                // Clear the backstack
                                ancainotif.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ancainotif.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The extra carries the same constant as both key and value, so a
                                // receiver can detect it by key alone.
                                ancainotif.putExtra(K.ORDER_LIST_VIEW_REQUEST, K.ORDER_LIST_VIEW_REQUEST);
                                startActivity(ancainotif);
                            }
                        }else{
                            Intent ancainotif = new Intent(getApplicationContext(), AuthActivity.class);
                            // Clear the backstack
                            ancainotif.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            ancainotif.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(ancainotif);
                        }

                    }
                })
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();
        // Re-applies the choice saved by setupOneSignal, so an unsubscribe made at logout survives
        // restarts.
        OneSignal.setSubscription(DataManager.getUserOneSignalSubscribeStatus());

        Fabric.with(this, new Crashlytics());
    }

    /**
     * Acts only when a non-empty token is stored, so calls after the first do nothing. The API
     * client is rebuilt after the token is deleted, so it is created from the cleared storage
     * before AuthActivity starts on a fresh task.
     */
    public void forceLogout() {
        if (DataManager.getUserToken()!=null && !DataManager.getUserToken().isEmpty()) {
            DataManager.deleteUserToken();
            if (DataManager.getUserProfileLocal() != null) {
                DataManager.deleteUserProfileLocal();
            }
            setupOneSignal(false);
            mAPIService = RetrofitServiceFactory.createService(AgentAPIService.class);
            startActivity(new Intent(getApplicationContext(), AuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * Saves the choice before applying it, so onCreate can restore the same state on the next
     * start.
     */
    public void setupOneSignal(boolean state) {
        DataManager.setUserOneSignalSubscribeStatus(state);
        OneSignal.setSubscription(state);
    }

    /**
     * Returns false both when there is no active network, because getActiveNetworkInfo then
     * returns null, and when one exists but is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager lConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo lNetworkInfo = lConnectivityManager.getActiveNetworkInfo();

        return lNetworkInfo != null && lNetworkInfo.isConnected();
    }

    /**
     * Needs onCreate to have run, so that mFirebaseAnalytics is set.
     */
    public void logEventFirebase(String item_id, String item_name, String content_type, String firebaseEvent){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content_type);
        mFirebaseAnalytics.logEvent(firebaseEvent, bundle);
    }

    public boolean isActivityVisible() {
        return activityVisible;
    }

    public void activityResumed() {
        activityVisible = true;
    }

    public void activityPaused() {
        activityVisible = false;
    }

}
