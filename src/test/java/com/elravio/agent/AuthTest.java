/*
 * Robolectric tests of the sign-in side of the app, run against the in-process stub server. They
 * cover guest access, login validation and refusals, the forgot-password dialog, logout, session
 * loss, and opening a push notification. Each test drives real activities by clicking views, then
 * waits through TestSupport's idle and waitFor helpers for asynchronous replies. Results are
 * checked in three places: the started intents, the toasts and input errors, and what the stub
 * server recorded. Tests that need a session start with loginAgent; the others run as a guest.
 */
package com.elravio.agent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.remote.retrofit.RetrofitServiceFactory;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.AuthActivity;
import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.activities.SettingActivity;
import com.elravio.agent.views.activities.SignupActivity;
import com.elravio.agent.views.fragments.ActiveOrderFragment;
import com.elravio.agent.views.fragments.ProfileFragment;
import com.elravio.agent.views.fragments.RestrictedFragment;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, forgot password, logout, forced logout, notification opening and the guest screen. */
public class AuthTest extends TestSupport {

    /**
     * Sets the text directly, without focus or key events, which is enough for screens that read
     * the field on click.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the error of the TextInputLayout with that id, or null when the layout shows none.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    /**
     * Compares by class name, so the intent must name an explicit component.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The activity the application itself started (notification handler, forced logout). */
    private static Intent startedByApp() {
        // Reads the application's shadow rather than an activity's, because these intents are
        // started from the application context and no activity's shadow records them.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The launcher screen once its banners are in (a tab switch before that races the slider). */
    private static MainActivity homeScreen() {
        // Builds the main screen through its full lifecycle, then waits until the banner slider
        // has an adapter.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("banners", () -> ((ViewPager) main.findViewById(R.id.vp_slider_container)).getAdapter() != null);
        return main;
    }

    private static AuthActivity loginScreen() {
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    @Test
    public void guestLogsInFromTheProfileTabAndTheSessionStays() {
        MainActivity main = homeScreen();
        main.findViewById(R.id.action_profile).performClick();
        idle();
        // As a guest, the profile tab shows this restricted-page text instead of the profile.
        assertTrue(shows(main, "Profil hanya untuk mitra"));
        main.findViewById(R.id.btn_login).performClick();
        Intent toLogin = nextStarted(main);
        assertOpens(AuthActivity.class, toLogin);

        // The login screen is built from the exact intent the main screen started.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, toLogin).setup().get();
        assertEquals(S.title_masuk, auth.getTitle().toString());
        type(auth, R.id.et_email_user, AGENT_EMAIL);
        type(auth, R.id.et_password, AGENT_PASSWORD);
        auth.findViewById(R.id.btn_login).performClick();
        // Login is asynchronous. The screen finishing is the signal that the credentials were
        // accepted and the next screen was started.
        waitFor("main screen", auth::isFinishing);

        Intent next = nextStarted(auth);
        assertOpens(MainActivity.class, next);
        // Checked with exact equality, so the intent carries these two flags and no others. They
        // clear the back stack so the guest screens are not returned to.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The token saved locally must be one the stub server issued.
        assertTrue(StubServer.state().tokens.containsKey(DataManager.getUserToken()));
        assertTrue(DataManager.getUserOneSignalSubscribeStatus());
        // the service built at login runs its own two interceptors, not those of every earlier one
        assertEquals(2, ((OkHttpClient) RetrofitServiceFactory.sRetrofit.callFactory()).interceptors().size());

        // The relaunched main screen now has a session, so the profile tab shows ProfileFragment
        // instead of the restricted page.
        MainActivity later = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        later.findViewById(R.id.action_profile).performClick();
        idle();
        assertTrue(later.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof ProfileFragment);
    }

    @Test
    public void emptyFieldsAndRefusedLoginsShowTheirMessagesOnTheLoginScreen() {
        AuthActivity auth = loginScreen();
        // With only the password filled, the error goes on the id field and none on the password
        // field.
        type(auth, R.id.et_password, AGENT_PASSWORD);
        auth.findViewById(R.id.btn_login).performClick();
        assertEquals(S.error_id_kosong, error(auth, R.id.til_user_id_wrapper));
        assertNull(error(auth, R.id.til_password_wrapper));
        type(auth, R.id.et_email_user, AGENT_EMAIL);
        type(auth, R.id.et_password, "");
        auth.findViewById(R.id.btn_login).performClick();
        assertEquals(S.error_password_kosong, error(auth, R.id.til_password_wrapper));
        // No request: the "Authenticating..." progress never showed.
        assertNull(ShadowDialog.getLatestDialog());

        // A wrong password for a known account is refused with S.error_auth_code_four as the
        // toast.
        type(auth, R.id.et_password, "salah123");
        auth.findViewById(R.id.btn_login).performClick();
        waitFor("refusal", () -> lastToast() != null);
        assertEquals(S.error_auth_code_four, lastToast());

        type(auth, R.id.et_email_user, "pending@elravio.test");
        type(auth, R.id.et_password, AGENT_PASSWORD);
        auth.findViewById(R.id.btn_login).performClick();
        // Waits for this exact text, because the previous refusal's toast is still the latest one,
        // so a plain non-null check would pass at once.
        waitFor("refusal", () -> S.error_auth_code_five.equals(lastToast()));

        assertFalse(auth.isFinishing());
        // Drains every intent the login screen started. An intent without a component is
        // tolerated; none may target MainActivity.
        for (Intent started; (started = nextStarted(auth)) != null; )
            assertFalse(MainActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        assertNull(DataManager.getUserToken());
    }

    @Test
    public void forgotPasswordWithAKnownEmailShowsTheSecondCard() {
        AuthActivity auth = loginScreen();
        auth.findViewById(R.id.tv_forgot_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_email_user)).setText(AGENT_EMAIL);
        dialog.findViewById(R.id.btn_forgot_submit).performClick();
        // The second card's email view only exists after the server answers, so its appearance
        // marks the swap.
        waitFor("second card", () -> dialog.findViewById(R.id.ctv_forgot_email) != null);

        assertEquals(S.success_lupa_password, ((TextView) dialog.findViewById(R.id.ctv_forgot_success)).getText().toString());
        assertEquals(AGENT_EMAIL, ((TextView) dialog.findViewById(R.id.ctv_forgot_email)).getText().toString());
        assertTrue(StubServer.state().passwordResets.contains(AGENT_EMAIL));
        // The done button closes the dialog.
        dialog.findViewById(R.id.btn_forgot_done).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndShowsTheServersRefusal() {
        AuthActivity auth = loginScreen();
        auth.findViewById(R.id.tv_forgot_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.et_email_user);
        TextInputLayout wrapper = dialog.findViewById(R.id.til_email_wrapper);
        dialog.findViewById(R.id.btn_forgot_submit).performClick();
        assertEquals(S.error_email_kosong, wrapper.getError());
        email.setText("agent.elravio.test");
        dialog.findViewById(R.id.btn_forgot_submit).performClick();
        assertEquals(S.error_email_invalid, wrapper.getError());

        email.setText("nobody@elravio.test");
        dialog.findViewById(R.id.btn_forgot_submit).performClick();
        waitFor("refusal", () -> lastToast() != null);
        assertEquals("Email tidak terdaftar", lastToast());
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.ctv_forgot_email) == null);
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndOpensLogin() {
        // Returns the session token so the test can check that the server ended that exact token.
        String token = loginAgent();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.logout_layout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("login screen", settings::isFinishing);

        assertOpens(AuthActivity.class, nextStarted(settings));
        // The server ended the session, and the stored token and profile were both cleared
        // locally.
        assertTrue(StubServer.state().endedTokens.contains(token));
        assertNull(DataManager.getUserToken());
        assertNull(DataManager.getUserProfileLocal());
    }

    @Test
    public void a401WhileLoggedInLogsOutAndOpensLogin() {
        loginAgent();
        DataManager.deleteUserProfileLocal();
        // Emptying the stub's token map makes the token still stored by DataManager unknown to the
        // server.
        StubServer.state().tokens.clear();

        Robolectric.buildActivity(MainActivity.class).setup();
        // The app reacts by deleting its stored token, and that deletion is what the test waits
        // for.
        waitFor("token deleted", () -> DataManager.getUserToken() == null);
        idle();
        // The login screen is started from the application, not from the main screen, so it is
        // read with startedByApp.
        assertOpens(AuthActivity.class, startedByApp());
    }

    @Test
    public void openingANotificationShowsTheOrderListOrTheLoginScreen() throws Exception {
        // Reads the private static builder OneSignal keeps from initialisation, then its
        // opened-notification handler. Calling that handler directly is how the test imitates a
        // tap on a notification.
        Field builderField = OneSignal.class.getDeclaredField("mInitBuilder");
        builderField.setAccessible(true);
        Object builder = builderField.get(null);
        Field handlerField = builder.getClass().getDeclaredField("mNotificationOpenedHandler");
        handlerField.setAccessible(true);
        OneSignal.NotificationOpenedHandler handler = (OneSignal.NotificationOpenedHandler) handlerField.get(builder);

        loginAgent();
        // No activity of the app is in the foreground.
        ((AgentApplication) RuntimeEnvironment.getApplication()).activityPaused();
        // An empty open result is passed in, so the handler's choice can depend only on the
        // session.
        handler.notificationOpened(new OSNotificationOpenResult());
        Intent orders = startedByApp();
        assertOpens(MainActivity.class, orders);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, orders).setup().get();
        // With a session, the started main screen opens on the active-orders list.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof ActiveOrderFragment);

        // Without a token, the same handler opens the login screen instead.
        DataManager.deleteUserToken();
        handler.notificationOpened(new OSNotificationOpenResult());
        assertOpens(AuthActivity.class, startedByApp());
    }

    @Test
    public void theGuestScreenOpensLoginAndSignUp() {
        MainActivity main = homeScreen();
        main.findViewById(R.id.action_order).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof RestrictedFragment);
        assertTrue(shows(main, "Daftar order hanya untuk mitra"));
        main.findViewById(R.id.btn_sign_up).performClick();
        assertOpens(SignupActivity.class, nextStarted(main));

        AuthActivity auth = loginScreen();
        auth.findViewById(R.id.btn_sign_up).performClick();
        assertOpens(SignupActivity.class, nextStarted(auth));
    }
}
