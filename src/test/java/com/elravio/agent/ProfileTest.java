/*
 * Drives a logged-in agent's profile tab through Robolectric against a stub server, checking both
 * what the screens show and what the server's state holds afterwards. Each test logs in first.
 * Most then use openRow, which opens the tab, taps a row, checks which activity was asked for,
 * stops the main activity and builds that screen from the captured intent. When a child screen
 * finishes, tests restart and resume the stored main controller so the tab reloads and shows the
 * change. Pictures are made as one-colour JPEGs, returned as chooser results, and compared by the
 * colour at their centre.
 */
package com.elravio.agent;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.models.Location;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.FullScreenActivity;
import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.activities.SearchLocationActivity;
import com.elravio.agent.views.activities.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in agent's profile tab: profile, edit profile, settings, help, address book.
 * Real pixels (one graphics mode for the class: each mode would start the server in a sandbox of its own).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends TestSupport {

    /**
     * Login token set before every test, used when a test queries the server directly instead of
     * going through the screens.
     */
    private String token;
    /**
     * Controller of the main activity, set by openProfileTab; tests keep it so they can restart
     * and resume the tab after a child screen finishes.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void logIn() {
        token = loginAgent();
    }

    private MainActivity openProfileTab() {
        // A fresh main activity each call, fully set up, then switched to the profile tab; the
        // wait ensures the profile has loaded before any row is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.action_profile).performClick();
        waitFor("the profile", () -> shows(main.get(), "Andi Wijaya"));
        return main.get();
    }

    /** Taps a row of the profile tab and starts the screen it asks for. */
    private <T extends Activity> ActivityController<T> openRow(int row, Class<T> screen) {
        // Works only for rows on the profile tab, since it always opens that tab first.
        MainActivity activity = openProfileTab();
        activity.findViewById(row).performClick();
        // The tap only records the intent, so the test must check it and build the target screen
        // by hand.
        Intent next = nextStarted(activity);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Pausing and stopping the tab mirrors Android covering it with the new screen, so that a
        // later restart and resume of main runs the tab's reload path.
        main.pause().stop();
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * Sets the text without idling; the following click idles, so any watcher effects run before
     * the tap is handled.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the tap lets posted work and synchronous validation settle before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns null when the wrapper shows no error, so callers can compare against an expected
     * message directly.
     */
    private static String error(Activity activity, int wrapper) {
        CharSequence error = ((TextInputLayout) activity.findViewById(wrapper)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Assumes the latest dialog is a MaterialDialog; any other dialog type fails with a
     * ClassCastException.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void profileShowsPhotoNameCountryAndOrderCount() throws Exception {
        // The count is read from the server through the API, independently of the UI, so the
        // screen's number can be compared with it.
        String count = call("GET", "me/order-count", null, token).getAsJsonObject()
                .getAsJsonObject("data").get("count").getAsString();
        MainActivity activity = openProfileTab();

        // The general card must hold exactly these two texts in this order, nothing else.
        assertEquals(Arrays.asList("Andi Wijaya", "Indonesia"), texts(activity.findViewById(R.id.cv_general_data)));
        waitFor("the order count", () -> texts(activity.findViewById(R.id.cv_summary)).contains(count));
        // A non-zero count means a screen still showing a default zero could not pass the check
        // above.
        assertTrue(Integer.parseInt(count) > 0);
        // The photo counts as loaded only once the view holds a rounded drawable, which is what
        // the tab sets after download.
        waitFor("the photo", () -> ((ImageView) activity.findViewById(R.id.iv_profile)).getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void editProfileSavesAndTheProfileShowsTheNewName() {
        FullScreenActivity edit = openRow(R.id.rl_edit_profile, FullScreenActivity.class).get();
        // The edit form opens prefilled with the current name.
        assertEquals("Andi Wijaya", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_name, "Andi Pratama");
        type(edit, R.id.et_job, "Guru");
        type(edit, R.id.et_id_card_no, "B1234567");
        ((Spinner) edit.findViewById(R.id.sp_gender)).setSelection(1);
        ((Spinner) edit.findViewById(R.id.sp_id_card_type)).setSelection(2);
        TextView birthday = edit.findViewById(R.id.tv_birthday);
        // The birthday is shown day-month-year, while the server stores year-month-day, as the
        // assertion below shows.
        assertEquals("17-05-1990", birthday.getText().toString());
        birthday.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January; the field then reads
        // "02-01-1991" and the server gets "1991-01-02".
        picker.updateDate(1991, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's date callback update the text view before it is read.
        idle();
        assertEquals("02-01-1991", birthday.getText().toString());

        click(edit, R.id.btn_save);
        waitFor("the save", edit::isFinishing);
        assertEquals(S.success_update_profile, lastToast());
        // Agent 1 is the logged-in agent in the stub's state; the profile fields are checked
        // there, not only in the UI.
        State.Agent agent = StubServer.state().agent(1);
        assertEquals(Arrays.asList("Andi Pratama", "Guru", "B1234567", "female", "passport", "1991-01-02"),
                Arrays.asList(agent.name, agent.owner.job, agent.owner.id_card_number, agent.owner.gender,
                        agent.owner.id_card_type, agent.owner.date_birthday));

        // The tab was stopped by openRow; restarting it should trigger a reload that shows the new
        // name.
        main.restart().resume();
        waitFor("the new name", () -> texts(main.get().findViewById(R.id.cv_general_data)).contains("Andi Pratama"));
    }

    /** Answers the chooser the last tap opened with a one-colour JPEG file from the gallery. */
    private static void pickPicture(Activity activity, String name, int rgb) throws Exception {
        // The screen must have started a chooser for result; the intent is needed again to address
        // the result back to it.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // A 400 by 300 image filled with a single colour, so the centre pixel is that colour apart
        // from JPEG rounding.
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(new java.awt.Color(rgb));
        graphics.fillRect(0, 0, 400, 300);
        // Written to the app's cache directory, under the given name, which the ID-card row later
        // displays.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        // The result carries the picked file's Uri as its data, as a gallery pick would; idling
        // lets the screen handle it.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked(activity, file)));
        idle();
    }

    /** The colour of the middle of an uploaded image, read back from the server's store, to 2 bits a channel. */
    private static int storedColor(String url) throws Exception {
        // The last segment of the uploaded file's URL is the key under which the stub server keeps
        // the bytes.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(
                StubServer.state().files.get(Uri.parse(url).getLastPathSegment())));
        // Masking with 0xc0c0c0 keeps the top two bits of each channel, so lossy JPEG drift is
        // ignored; pure red 0xff0000 becomes 0xc00000.
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xc0c0c0;
    }

    @Test
    public void editProfileSendsTheChosenPictureAndIdCard() throws Exception {
        // Location permissions are granted up front so the edit screen's own startup requests do
        // not interfere with the camera request checked below.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FullScreenActivity edit = openRow(R.id.rl_edit_profile, FullScreenActivity.class).get();
        while (shadowOf(edit).getNextStartedActivityForResult() != null) ;
        click(edit, R.id.upload_photo_layout);
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Permissions are granted in the shadow first, so the screen sees them as held when
        // handling the result.
        grant(asked.requestedPermissions);
        // A fresh int array is all zeros, which equals PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        pickPicture(edit, "foto.jpg", 0xff0000);
        // The preview is polled because it appears only after the picked picture has been decoded
        // and set.
        waitFor("the picked picture", () -> showsColor(edit.findViewById(R.id.iv_profile), 0xc00000));
        click(edit, R.id.btn_choose_id_card);
        pickPicture(edit, "ktp.jpg", 0x0000ff);
        // The chosen ID-card file is confirmed by its file name shown on screen, not by a preview.
        assertTrue(shows(edit, "ktp.jpg"));

        click(edit, R.id.btn_save);
        waitFor("the save", edit::isFinishing);
        State.Agent agent = StubServer.state().agent(1);
        // Red 0xff0000 masks to 0xc00000 and blue 0x0000ff to 0x0000c0, proving each picture
        // reached its own server field.
        assertEquals(0xc00000, storedColor(agent.profile_picture));
        assertEquals(0x0000c0, storedColor(agent.owner.id_card_file));

        main.restart().resume();
        // After the tab reloads, its photo must show the uploaded colour too.
        waitFor("the new picture", () -> showsColor(main.get().findViewById(R.id.iv_profile), 0xc00000));
    }

    /** Whether a photo shows a rounded bitmap whose middle has the colour, to 2 bits a channel. */
    private static boolean showsColor(ImageView photo, int rgb) {
        // Returns false until the rounded drawable is set, which lets waitFor poll while the image
        // loads.
        if (!(photo.getDrawable() instanceof RoundedBitmapDrawable)) return false;
        Bitmap bitmap = ((RoundedBitmapDrawable) photo.getDrawable()).getBitmap();
        return (bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xc0c0c0) == rgb;
    }

    @Test
    public void settingsWithoutACachedProfileShowItsCurrencyAndKeepOnePageWhenRecreated() {
        // With no cached profile, the settings screen must still obtain the currency, which the
        // wait expects as "IDR".
        DataManager.deleteUserProfileLocal();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        waitFor("the currency", () -> "IDR".equals(((TextView) settings.get().findViewById(R.id.ctv_currency)).getText().toString()));
        settings.recreate();
        // After recreation exactly one fragment view must sit in the container, so restoring state
        // must not add a second page.
        assertEquals(1, ((ViewGroup) settings.get().findViewById(R.id.fl_fragment_container)).getChildCount());
    }

    @Test
    public void settingsUpdateEmail() {
        SettingActivity settings = openRow(R.id.rl_settings, SettingActivity.class).get();
        click(settings, R.id.update_email_layout);
        // The old-email field is prefilled with the logged-in account's email.
        assertEquals(AGENT_EMAIL, ((EditText) settings.findViewById(R.id.et_old_email)).getText().toString());

        type(settings, R.id.et_new_email, "agent2@elravio.test");
        click(settings, R.id.btn_save);
        // The first address already belongs to another agent; the server rejects it and its
        // message is shown as a toast.
        waitFor("the server's message", () -> "Email sudah digunakan oleh akun lain".equals(lastToast()));

        type(settings, R.id.et_new_email, "andi.baru@elravio.test");
        click(settings, R.id.btn_save);
        // Success returns to the settings list, so the email row being findable again marks
        // completion.
        waitFor("the settings list", () -> settings.findViewById(R.id.update_email_layout) != null);
        assertEquals(S.success_update_email, lastToast());
        assertEquals("andi.baru@elravio.test", StubServer.state().agent(1).email);
    }

    @Test
    public void settingsUpdatePhone() {
        SettingActivity settings = openRow(R.id.rl_settings, SettingActivity.class).get();
        click(settings, R.id.update_phone_layout);
        // The old phone is shown without its country prefix.
        assertEquals("81234567890", ((EditText) settings.findViewById(R.id.et_old_phone)).getText().toString());

        type(settings, R.id.et_new_phone, "8123");
        click(settings, R.id.btn_save);
        // A four-digit number is rejected on the device, synchronously, so the error is read right
        // after the click without waiting.
        assertEquals("Jumlah nomor telepon lebih sedikit dari batas", error(settings, R.id.til_new_phone_wrapper));

        type(settings, R.id.et_new_phone, "81299990000");
        click(settings, R.id.btn_save);
        waitFor("the settings list", () -> settings.findViewById(R.id.update_phone_layout) != null);
        assertEquals(S.success_update_phone, lastToast());
        // The server is expected to store the number with the "+62" prefix added to the digits
        // typed.
        assertEquals("+6281299990000", StubServer.state().agent(1).telephone);
    }

    @Test
    public void settingsChangePassword() {
        SettingActivity settings = openRow(R.id.rl_settings, SettingActivity.class).get();
        click(settings, R.id.update_password_layout);

        type(settings, R.id.et_old_password, AGENT_PASSWORD);
        type(settings, R.id.et_new_password, "baru123");
        type(settings, R.id.et_confirm_new_password, "baru123");
        click(settings, R.id.btn_save);
        // This new password is rejected by the screen's own password rule before anything is sent.
        assertEquals(S.error_password_invalid, error(settings, R.id.til_new_password_wrapper));

        type(settings, R.id.et_old_password, "salah123");
        type(settings, R.id.et_new_password, "Baru1234");
        type(settings, R.id.et_confirm_new_password, "Baru1234");
        click(settings, R.id.btn_save);
        // The new password now passes the local rule, so the request reaches the server, which
        // rejects the wrong old password.
        waitFor("the server's message", () -> "Password lama salah".equals(lastToast()));

        // Only the old password is retyped; the new and confirm fields keep "Baru1234" from the
        // attempt above.
        type(settings, R.id.et_old_password, AGENT_PASSWORD);
        click(settings, R.id.btn_save);
        waitFor("the settings list", () -> settings.findViewById(R.id.update_password_layout) != null);
        assertEquals(S.success_change_password, lastToast());
        assertEquals("Baru1234", StubServer.state().agent(1).password);
    }

    @Test
    public void settingsAboutAndTerms() {
        SettingActivity settings = openRow(R.id.rl_settings, SettingActivity.class).get();
        click(settings, R.id.about_app_layout);
        assertEquals("Aplikasi Mitra App, v1.1.6", ((TextView) settings.findViewById(R.id.tv_app_version)).getText().toString());

        // Back returns from the about page to the settings list so the next row can be tapped.
        settings.onBackPressed();
        idle();
        click(settings, R.id.privacy_policy_layout);
        // The terms page is a WebView loaded from the constant URL, and the activity title
        // switches to the terms title.
        assertEquals(K.termConditionURL, shadowOf((WebView) settings.findViewById(R.id.wv_termcondition)).getLastLoadedUrl());
        assertEquals(settings.getString(R.string.title_term_condition), settings.getTitle().toString());
    }

    @Test
    public void helpShowsCodeAndHotlineAndSendsAMessage() {
        FullScreenActivity help = openRow(R.id.rl_help, FullScreenActivity.class).get();
        assertTrue(shows(help, "LoveTKI Code Anda: AG00001"));
        assertTrue(shows(help, "+62 1234 567 890"));

        click(help, R.id.iv_call);
        // Tapping the call icon first asks for CALL_PHONE; the test stops at the request and does
        // not answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(help).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CALL_PHONE));

        type(help, R.id.et_message, "Tolong bantu");
        click(help, R.id.btn_submit);
        // "Tolong bantu" has 12 characters, below the 15 the form requires, so it fails locally.
        assertEquals("Jumlah karakter pesan kurang dari 15", error(help, R.id.til_message_wrapper));

        type(help, R.id.et_message, "Pickup kemarin belum dijemput kurir");
        click(help, R.id.btn_submit);
        waitFor("the message sent", help::isFinishing);
        assertEquals(S.success_send_help_message, lastToast());
        // The stub server records the last help message, proving the text was actually sent.
        assertEquals("Pickup kemarin belum dijemput kurir", StubServer.state().lastHelpMessage());
    }

    /**
     * Returns null while the row at that position is not laid out, so callers can poll on it.
     */
    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.list)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void addressBookAddsAPlaceFoundBySearch() {
        ActivityController<FullScreenActivity> book = openRow(R.id.rl_address, FullScreenActivity.class);
        // The stub seeds two addresses, so the new one ends up third.
        waitFor("the addresses", () -> shows(book.get(), "Rumah") && shows(book.get(), "Kantor"));
        click(book.get(), R.id.btn_add_address);
        Intent next = nextStarted(book.get());
        // The book is stopped while the create screen runs, and restarted at the end to reload the
        // list.
        book.pause().stop();
        ActivityController<FullScreenActivity> controller = Robolectric.buildActivity(FullScreenActivity.class, next).setup();
        FullScreenActivity create = controller.get();

        type(create, R.id.et_location_name, "Gudang");
        click(create, R.id.cv_persistent_search);
        // The create screen is paused and stopped as if covered by the search screen, then
        // restarted before the result is delivered and resumed after, matching the order Android
        // uses.
        controller.pause().stop();
        Intent search = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(SearchLocationActivity.class.getName(), search.getComponent().getClassName());
        // A found place as the search screen would return it; its sub-admin and admin areas become
        // the saved city and state.
        android.location.Address place = new android.location.Address(new Locale("id", "ID"));
        place.setLatitude(-6.1668);
        place.setLongitude(106.7901);
        place.setSubAdminArea("Jakarta Barat");
        place.setAdminArea("DKI Jakarta");
        place.setCountryName("Indonesia");
        place.setCountryCode("ID");
        controller.restart();
        shadowOf(create).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("LOCATION_REQUEST", new Location("Grogol", "Jl. Daan Mogot, Grogol", place)));
        controller.resume();
        idle();
        // The screen labels the place with its name and sub-admin area joined by a comma.
        assertTrue(shows(create, "Grogol, Jakarta Barat"));

        type(create, R.id.et_location_detail, "Jl. Daan Mogot");
        click(create, R.id.btn_save_address);
        // "Jl. Daan Mogot" is 14 characters, one short of 15, so the save is refused with a toast.
        assertEquals("Jumlah karakter rincian alamat kurang dari 15", lastToast());

        type(create, R.id.et_location_detail, "Jl. Daan Mogot No. 5, Blok B");
        click(create, R.id.btn_save_address);
        waitFor("the save", create::isFinishing);
        // Index 2 is the new address, after the two seeded ones.
        State.Addr added = StubServer.state().agent(1).addresses.get(2);
        assertEquals(Arrays.asList("Gudang", "Grogol", "Jakarta Barat", "DKI Jakarta", "Jl. Daan Mogot No. 5, Blok B"),
                Arrays.asList(added.name, added.google_place_name, added.city, added.state, added.detail));

        book.restart().resume();
        RecyclerView list = book.get().findViewById(R.id.list);
        waitFor("the new address", () -> {
            // The third row may lie outside the laid-out area, so each poll scrolls it into view
            // before looking for the name.
            list.scrollToPosition(2);
            return shows(book.get(), "Gudang");
        });
    }

    @Test
    public void addressBookEditsAndDeletesButKeepsTheLastOne() {
        ActivityController<FullScreenActivity> book = openRow(R.id.rl_address, FullScreenActivity.class);
        // Polls until the second row is laid out, since its buttons are tapped next.
        waitFor("the addresses", () -> row(book.get(), 1) != null);
        row(book.get(), 1).findViewById(R.id.ctv_edit).performClick();
        Intent next = nextStarted(book.get());
        book.pause().stop();
        FullScreenActivity edit = Robolectric.buildActivity(FullScreenActivity.class, next).setup().get();
        assertEquals("Kantor", ((EditText) edit.findViewById(R.id.et_location_name)).getText().toString());
        type(edit, R.id.et_location_name, "Kantor Pusat");
        click(edit, R.id.btn_save_address);
        waitFor("the save", edit::isFinishing);
        // The edited name is checked on the second stored address, so the edit replaced it rather
        // than adding one.
        assertEquals("Kantor Pusat", StubServer.state().agent(1).addresses.get(1).name);

        book.restart().resume();
        waitFor("the edited address", () -> shows(book.get(), "Kantor Pusat"));
        row(book.get(), 1).findViewById(R.id.ctv_delete).performClick();
        confirm();
        // The deletion completes only once the success toast shows and the renamed address is gone
        // from the list.
        waitFor("the deletion", () -> S.success_delete_address.equals(lastToast()) && !shows(book.get(), "Kantor Pusat"));
        assertEquals(1, StubServer.state().agent(1).addresses.size());
        // With one address left, its delete button is hidden, so the last address cannot be
        // removed.
        assertEquals(View.INVISIBLE, row(book.get(), 0).findViewById(R.id.ctv_delete).getVisibility());
    }
}
