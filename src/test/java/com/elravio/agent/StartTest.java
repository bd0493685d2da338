/*
 * Robolectric tests that start MainActivity through its launcher intent against the StubServer,
 * which TestSupport resets before each test. They cover the home screen's banners, tabs and
 * location title, the restricted screens a guest sees, the version-update dialog, how replies are
 * read, and keeping a login across a restart. The Geocoder shadow is registered through @Config,
 * so the location title resolves to a locality without a real geocoder. The controller field keeps
 * the launched activity so a test can drive its lifecycle further. The updateReplies field counts
 * update replies, but only when a test registers this instance on the EventBus.
 */
package com.elravio.agent;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.view.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.UpdateAppsEvent;
import com.elravio.agent.data.remote.retrofit.AgentAPIService;
import com.elravio.agent.data.remote.retrofit.RetrofitServiceFactory;
import com.elravio.agent.models.Banner;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.fragments.MainFragment;
import com.elravio.agent.views.fragments.RestrictedFragment;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import stub.server.State;
import stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts on the home screen; guests meet the restricted tabs; the update check. */
@Config(shadows = StartTest.DeviceGeocoder.class)
public class StartTest extends TestSupport {

    /** The device's geocoder: it knows Jakarta Pusat around the National Monument. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Any point more than 0.1 degrees away in latitude or longitude gives no address. For
            // example, latitude -6.1754 gives |0| ≤ 0.1 and matches, while -6.3 gives 0.1246 > 0.1
            // and finds nothing.
            if (Math.abs(latitude + 6.1754) > 0.1 || Math.abs(longitude - 106.8272) > 0.1) return Collections.emptyList();
            // Only the locality is set, so the app's title can rest on nothing but that field.
            Address address = new Address(Locale.getDefault());
            address.setLocality("Jakarta Pusat");
            return Collections.singletonList(address);
        }
    }

    /**
     * Grows only in tests that register this instance. TestSupport clears the default EventBus
     * before each test, so a registration does not carry over into the next test.
     */
    private int updateReplies;
    private ActivityController<MainActivity> controller;

    @Subscribe
    public void onUpdateAppsEvent(UpdateAppsEvent event) {
        updateReplies++;
    }

    /** Starts the manifest's MAIN/LAUNCHER activity as Android does. */
    private MainActivity launch() {
        // setPackage limits the query to this app's own activities, so the first match must be its
        // launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if the manifest declares no launcher activity, which fails the test before
        // the assertion runs.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        // setup() takes the activity through create, start, resume and visible, so it is on screen
        // when returned.
        controller = Robolectric.buildActivity(MainActivity.class, main.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup();
        return controller.get();
    }

    @Test
    public void startShowsHomeWithBottomBarBannersAndLocationTitle() {
        // The banner is seeded before launch so that the start-up banner request can return it.
        State.Banner banner = new State.Banner();
        banner.content_key = "promo-baru";
        banner.type = "agent";
        banner.color = "#1e88e5";
        StubServer.state().banners.add(banner);
        // Grants the location permissions and reports the point that DeviceGeocoder resolves to
        // "Jakarta Pusat".
        setLocation(-6.1754, 106.8272);

        MainActivity activity = launch();
        ViewPager slider = activity.findViewById(R.id.vp_slider_container);
        waitFor("banners", () -> slider.getAdapter() != null);

        assertEquals(3, slider.getAdapter().getCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof MainFragment);
        // The title is the locality with three leading spaces. The no-location test expects the
        // same prefix.
        assertEquals("   Jakarta Pusat", activity.getTitle().toString());
        // shows() matches substrings of visible texts, so each label only needs to appear inside
        // some visible TextView.
        for (String tab : new String[]{"Beranda", "Pickup", "Order", "Profil"}) assertTrue(tab, shows(activity, tab));
        assertTrue(shows(activity, "Kirim Barang"));
    }

    @Test
    public void leavingHomeBeforeABannerPageLoadsStartsNoLoad() {
        MainActivity activity = launch();
        ViewPager slider = activity.findViewById(R.id.vp_slider_container);
        // settle() advances the looper clock so that frame-driven layout can add the first page.
        // The idle() inside waitFor only runs tasks that are already due.
        waitFor("a banner page", () -> {
            settle();
            return slider.getChildCount() > 0;
        });
        activity.finish();
        controller.pause().stop().destroy();
        // Advances 600 ms past destruction so that any delayed work the pages posted runs now. The
        // test has no assertion and fails only if that work throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void aDeviceLocaleWithOtherDigitsStillReachesTheServer() {
        // The default locale is JVM-wide. The finally block restores Locale.US for later tests
        // even when waitFor times out.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            ViewPager slider = launch().findViewById(R.id.vp_slider_container);
            waitFor("banners", () -> slider.getAdapter() != null);
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void withoutKnownLocationTheTitleSaysSo() {
        MainActivity activity = launch();
        // With no location fix, the title falls back to the not-found message, behind the same
        // three-space prefix.
        assertEquals("   " + S.error_destination_not_found, activity.getTitle().toString());
    }

    @Test
    public void guestTabsShowTheRestrictedScreenAndHomeStaysOpen() {
        MainActivity activity = launch();
        int[] tabs = {R.id.action_order, R.id.action_pickup, R.id.action_profile};
        // Parallel to tabs: tabs[i] must give titles[i], so reordering one array without the other
        // breaks the assertions.
        String[] titles = {S.title_orderlist, S.title_pickuplist, S.title_profile};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Runs the tab's posted fragment change before the container is checked.
            idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof RestrictedFragment);
            assertEquals(titles[i], activity.getTitle().toString());
        }
        // Going back to home must bring back MainFragment, not leave the restricted screen in
        // place.
        activity.findViewById(R.id.action_home).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof MainFragment);
        assertTrue(shows(activity, "Kirim Barang"));
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogWhichOpensTheStore() {
        // The dialog is expected because this version is newer than the app's own. With the
        // server's reset version, no dialog shows (see sameServerVersionShowsNoDialog).
        StubServer.setCurrentVersion("1.2.0");
        MainActivity activity = launch();
        // The latest dialog may be null, or a different dialog, at first. The instanceof check
        // keeps waiting through both cases.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(S.version_new, dialog.getTitleView().getText().toString());
        assertEquals(S.version_message, dialog.getContentView().getText().toString());
        assertEquals(S.version_later, dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        // The positive button must start an ACTION_VIEW intent on the Play Store page for the
        // app's package id.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elravio.agent", store.getDataString());
    }

    @Test
    public void sameServerVersionShowsNoDialog() {
        EventBus.getDefault().register(this);
        launch();
        // Waiting for the reply to be handled first keeps a null dialog from passing before the
        // version check has even answered.
        waitFor("update reply", () -> updateReplies > 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void a410ReplyToAnyCallShowsTheUpdateDialog() {
        launch();
        // Any call's 410 reply is simulated by posting its ErrorEvent directly. No idle runs
        // between the post and the check, so the dialog has to be shown during the post itself.
        Response<Object> gone = Response.error(410, ResponseBody.create(MediaType.parse("application/json"), "{\"message\":\"Gone\"}"));
        EventBus.getDefault().post(new ErrorEvent(gone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        assertEquals(S.version_message, ((MaterialDialog) dialog).getContentView().getText().toString());
    }

    @Test
    public void typedRepliesAreReadWrappedInDataOrBare() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        HttpServer wrapping = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        wrapping.createContext("/api/", exchange -> {
            // This server wraps the list in a data object. The same converters must then read the
            // stub server's reply at the end of the test.
            byte[] body = "{\"data\":[{\"content_key\":\"k\",\"content_image\":\"http://img/k.png\",\"type\":\"agent\",\"is_active\":1}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        wrapping.start();
        try {
            // newBuilder keeps the shared Retrofit's client and converters and changes only the
            // base URL, so this reply is parsed the way the app parses its own.
            AgentAPIService service = RetrofitServiceFactory.sRetrofit.newBuilder()
                    .baseUrl("http://localhost:" + wrapping.getAddress().getPort() + "/api/").build()
                    .create(AgentAPIService.class);
            List<Banner> wrapped = service.getBanners().execute().body();
            assertEquals(1, wrapped.size());
            assertEquals("http://img/k.png", wrapped.get(0).content_image);
        } finally {
            // Runs in finally so that the port is freed even when an assertion fails.
            wrapping.stop(0);
        }
        List<Banner> bare = ((AgentApplication) RuntimeEnvironment.getApplication()).mAPIService.getBanners().execute().body();
        assertEquals(StubServer.state().banners.size(), bare.size());
    }

    @Test
    public void storedTokenSurvivesARestart() {
        grant(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        String token = loginAgent();
        // With the local profile deleted, the profile found after the restart must have been
        // fetched again.
        DataManager.deleteUserProfileLocal();
        // A new process: Hawk is gone until the application builds it again.
        Hawk.destroy();
        // Re-running onCreate rebuilds Hawk from what it persisted, which is what lets the token
        // survive.
        RuntimeEnvironment.getApplication().onCreate();

        MainActivity activity = launch();
        waitFor("profile", () -> DataManager.getUserProfileLocal() != null);

        assertEquals(token, DataManager.getUserToken());
        assertNotNull(DataManager.getUserProfileLocal().name);
        // nextStarted gives null when the launch started no other activity.
        assertNull("no login screen", nextStarted(activity));
    }
}
