package com.elravio.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.remote.retrofit.RetrofitServiceFactory;
import com.elravio.agent.models.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the replacement server runs once per class and is reset per test; each
 * test starts as a fresh process would (DataManager's API objects and EventBus bound to this test's
 * application).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    public static final String AGENT_EMAIL = "agent@elravio.test";
    public static final String AGENT_PASSWORD = "rahasia123";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void freshProcess() throws Exception {
        StubServer.reset();
        Field def = EventBus.class.getDeclaredField("defaultInstance");
        def.setAccessible(true);
        def.set(null, null);
        for (Field f : DataManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            Object api = f.get(null);
            if (api == null || !api.getClass().getName().startsWith("com.elravio.agent.data.remote.")) continue;
            for (Class<?> c = api.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field g : c.getDeclaredFields()) {
                    g.setAccessible(true);
                    if (g.getType() == AgentApplication.class) g.set(api, RuntimeEnvironment.getApplication());
                    if (g.getType() == EventBus.class) g.set(api, EventBus.getDefault());
                }
            }
        }
    }

    /** A test that stopped the server to drop the network leaves it running for the next one. */
    @After
    public void serverBackUp() {
        StubServer.start();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every request the app sent is answered and its answer handled. */
    public static void answered() {
        Dispatcher calls = ((OkHttpClient) RetrofitServiceFactory.sRetrofit.callFactory()).dispatcher();
        waitFor("the answers", () -> calls.runningCallsCount() == 0);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper through the next frames (layout passes run on frames). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The view of a list row, scrolled into view and laid out. */
    public static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> {
            settle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes the list up from its top to its end, as a user looking for more does. */
    public static void swipeToEnd(RecyclerView list) {
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    /** Logs the seeded agent in on the server and stores token and profile as the app does. */
    public static String loginAgent() {
        return login(AGENT_EMAIL, AGENT_PASSWORD);
    }

    public static String login(String id, String password) {
        try {
            JsonObject reply = call("POST", "login", "username=" + URLEncoder.encode(id, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8"), null).getAsJsonObject();
            String token = reply.getAsJsonObject("data").get("token").getAsString();
            DataManager.updateUserToken(token);
            JsonElement me = call("GET", "me", null, token);
            if (me.isJsonObject() && me.getAsJsonObject().has("data")) me = me.getAsJsonObject().get("data");
            DataManager.setUserProfileLocal(new Gson().fromJson(me, User.class));
            return token;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A plain HTTP call to the replacement server, for test set-up only. */
    public static JsonElement call(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/api/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes("UTF-8"));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.hasNext() ? s.next() : "null");
        }
    }

    /** Grants the permissions and reports the device at the given point through the location provider. */
    public static void setLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            Location l = new Location(provider);
            l.setLatitude(latitude);
            l.setLongitude(longitude);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(l);
        }
    }

    /** The Uri of a picked file, read through the screen's content resolver as a stream that counts only part of it available. */
    public static Uri picked(Activity activity, File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        Uri uri = Uri.fromFile(file);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes) {
            @Override
            public synchronized int available() {
                return Math.min(100, super.available());
            }
        });
        return uri;
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every text shown in the view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    /** The first visible TextView showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The first view of this type in the tree, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
