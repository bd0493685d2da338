/*
 * Drives registration under Robolectric from the login screen's sign-up button through three
 * pages. Page one holds the account fields; page two the birthday, gender, ID card number, job, an
 * ID-card photo and an address; page three the agreement and submit. Each test then checks what
 * the activity shows and what StubServer recorded. The shared field signup is set by openSignup,
 * directly or through toPageTwo, and every helper reads it. The photo and address steps answer the
 * activity's for-result starts by hand with receiveResult, after skipStartedActivities empties the
 * queue of earlier starts. A @Before method empties FileProvider's static root cache so photo URIs
 * resolve against each test's own application.
 */
package com.elravio.agent;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.models.Location;
import com.elravio.agent.utils.CameraUtils;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.AuthActivity;
import com.elravio.agent.views.activities.FullScreenActivity;
import com.elravio.agent.views.activities.SignupActivity;
import com.elravio.agent.views.customviews.hbb20.CountryCodePicker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three registration pages, the ID-card photo and the address. */
public class SignupTest extends TestSupport {

    /**
     * Granted before the photo chooser, and reported denied in the same order in the permission
     * test.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private SignupActivity signup;

    /** FileProvider keeps the folders of the first test's application, which Robolectric renews per test. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The cache is a static map, hence get(null) below.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Sets text without idling; callers idle or click afterwards.
     */
    private void type(int id, String text) {
        ((EditText) signup.findViewById(id)).setText(text);
    }

    private CharSequence error(int id) {
        // Null when the field passed, which the tests check with assertNull.
        return ((TextInputLayout) signup.findViewById(id)).getError();
    }

    /** Opens sign-up as the login screen's button does and waits for the countries. */
    private void openSignup() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.btn_sign_up).performClick();
        signup = Robolectric.buildActivity(SignupActivity.class, nextStarted(auth)).setup().get();
        // Page one's fields appear only after the countries arrive, so their presence is polled.
        waitFor("page one", () -> signup.findViewById(R.id.et_user_name) != null);
    }

    private void fillPageOne(String name, String email, String phone, String password, String confirmation) {
        type(R.id.et_user_name, name);
        type(R.id.et_email, email);
        type(R.id.et_phone_number, phone);
        type(R.id.et_password, password);
        type(R.id.et_confirm_password, confirmation);
        // Next is enabled once the keyboard closes, which Robolectric does not emulate.
        signup.findViewById(R.id.btn_next).performClick();
        idle();
    }

    private void toPageTwo(String email) {
        openSignup();
        // The phone is typed without a country prefix; registration stores it joined with +62 as
        // +6281234567890.
        fillPageOne("Budi Santoso", email, "81234567890", "Rahasia1", "Rahasia1");
        waitFor("page two", () -> signup.findViewById(R.id.et_id_card_no) != null);
    }

    private void pickBirthday(int year, int month, int day) {
        signup.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 here is May, as the recorded "1990-05-17" shows.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Drops what was started so far (the location permission request of each screen). */
    private void skipStartedActivities() {
        while (shadowOf(signup).getNextStartedActivityForResult() != null) ;
    }

    /** Picks a 2000x1500 JPEG from the gallery in the chooser the photo button opens. */
    private void pickIdCardPhoto() throws Exception {
        // With permissions granted, the click opens the chooser directly instead of a rationale
        // dialog.
        grant(CAMERA);
        // Empties the queue so the next started activity is the chooser.
        skipStartedActivities();
        signup.findViewById(R.id.btn_choose_id_card).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(signup).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The first extra intent is the camera capture, whose output URI must be the one
        // CameraUtils last saved.
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(CameraUtils.lastCameraImageSaved, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ktp.jpg");
        // A blank 2000x1500 image; the upload is later checked at 1000x750, half on each side.
        ImageIO.write(new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The gallery answer carries the file's URI from picked(), which relies on the
        // FileProvider roots cleared before each test.
        shadowOf(signup).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked(signup, photo)));
        idle();
        assertTrue(shows(signup, "ktp.jpg"));
    }

    /** Makes the address in CreateAddressFragment (register mode), answering its place search with Monas. */
    private void addAddress() {
        // Drops the starts left by the photo step so the next one is the address form.
        skipStartedActivities();
        signup.findViewById(R.id.btn_add_address).performClick();
        ShadowActivity.IntentForResult form = shadowOf(signup).getNextStartedActivityForResult();
        // The form request must carry these fragment and mode extras and Indonesia as country.
        assertEquals(31, form.intent.getIntExtra("FRAGMENTS", 0));
        assertEquals(90, form.intent.getIntExtra("register address", 0));
        assertEquals("ID", form.intent.getStringExtra("country_id"));

        // Robolectric does not start the requested activity, so the test builds it from the
        // request intent.
        FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, form.intent).setup().get();
        // Clears FileProvider-unrelated starts of the new screen, such as its permission request,
        // before the place search.
        skipStartedActivities();
        screen.findViewById(R.id.cv_persistent_search).performClick();
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.location.Address place = new android.location.Address(new Locale("id", "ID"));
        place.setLatitude(-6.1754);
        place.setLongitude(106.8272);
        place.setSubAdminArea("Jakarta Pusat");
        place.setAdminArea("DKI Jakarta");
        place.setCountryName("Indonesia");
        place.setCountryCode("ID");
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("LOCATION_REQUEST", new Location("Monas", "Gambir", place)));
        ((EditText) screen.findViewById(R.id.et_location_name)).setText("Rumah");
        ((EditText) screen.findViewById(R.id.et_location_detail)).setText("Jl. Medan Merdeka Barat No. 1, RT 01");
        // Saving finishes the form; its result code and intent are then handed back to sign-up as
        // the system would.
        screen.findViewById(R.id.btn_save_address).performClick();
        assertTrue(screen.isFinishing());

        shadowOf(signup).receiveResult(form.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertTrue(shows(signup, "Rumah"));
    }

    private void fillPageTwo() throws Exception {
        pickBirthday(1990, 4, 17);
        ((Spinner) signup.findViewById(R.id.sp_gender)).setSelection(1);
        type(R.id.et_id_card_no, "3171234567890123");
        type(R.id.et_job, "Pedagang");
        pickIdCardPhoto();
        addAddress();
        signup.findViewById(R.id.btn_next).performClick();
        waitFor("page three", () -> signup.findViewById(R.id.checkbox_agreement) != null);
    }

    private void agreeAndSubmit() {
        // Next stays disabled until the agreement box is ticked.
        assertFalse(signup.findViewById(R.id.btn_next).isEnabled());
        signup.findViewById(R.id.checkbox_agreement).performClick();
        assertTrue(signup.findViewById(R.id.btn_next).isEnabled());
        signup.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void registerSendsTheThreePagesAndTheNewAgentAwaitsApproval() throws Exception {
        openSignup();
        CountryCodePicker phoneCode = signup.findViewById(R.id.ccp_phone_code);
        // The picker lists two countries, +60 MY second, with +62 selected by default.
        assertEquals(2, phoneCode.getCount());
        assertEquals("+60 MY", phoneCode.getItemAtPosition(1));
        assertEquals("+62", phoneCode.getSelectedCountryCodeWithPlus());
        fillPageOne("Budi Santoso", "budi@elravio.test", "81234567890", "Rahasia1", "Rahasia1");
        waitFor("page two", () -> signup.findViewById(R.id.et_id_card_no) != null);

        fillPageTwo();
        agreeAndSubmit();
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Pendaftaran berhasil!", dialog.getTitleView().getText().toString());
        assertTrue(dialog.getContentView().getText().toString().startsWith("Hello Budi Santoso, "));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(signup.isFinishing());

        State.Agent agent = StubServer.state().agentByLogin("budi@elravio.test");
        assertFalse(agent.approved());
        assertEquals("+6281234567890", agent.telephone);
        assertEquals("ID", agent.country_code);
        assertEquals("1990-05-17", agent.owner.date_birthday);
        assertEquals("female", agent.owner.gender);
        assertEquals("identity_card", agent.owner.id_card_type);
        assertEquals("3171234567890123", agent.owner.id_card_number);
        assertEquals("Pedagang", agent.owner.job);
        assertEquals("Rumah", agent.addresses.get(0).name);
        assertEquals("Jakarta Pusat", agent.addresses.get(0).city);
        // The last path segment of id_card_file is the key under which the uploaded bytes were
        // stored.
        byte[] idCard = StubServer.state().files.get(agent.owner.id_card_file.substring(agent.owner.id_card_file.lastIndexOf('/') + 1));
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(idCard));
        // The 2000x1500 photo arrives halved to 1000x750.
        assertEquals(1000, sent.getWidth());
        assertEquals(750, sent.getHeight());

        // Logging in straight away must answer code 5 for this not-yet-approved agent.
        JsonObject login = call("POST", "login", "username=budi%40elravio.test&password=Rahasia1", null).getAsJsonObject();
        assertEquals(5, login.get("code").getAsInt());
    }

    @Test
    public void pageOneShowsEachRuleOnItsFieldAndStays() {
        openSignup();
        // The name has 34 characters, over 30; the phone has 4 digits; the email lacks a dot after
        // the @.
        fillPageOne("Budi Santoso Wicaksono Pranoto Adi", "budi@elravio", "1234", "rahasia", "rahasia");
        assertEquals("Nama tidak boleh lebih dari 30 karakter!", error(R.id.til_user_name_wrapper));
        assertEquals("Jumlah nomor telepon lebih sedikit dari batas", error(R.id.til_phone_number_wrapper));
        assertEquals(S.error_email_invalid, error(R.id.til_email_wrapper));
        assertEquals(S.error_password_invalid, error(R.id.til_password_wrapper));

        // 14 digits is over the phone limit and the confirmation differs. The fields now valid
        // must lose their earlier errors, while page two must not open.
        fillPageOne("Budi", "budi@elravio.test", "81234567890123", "Rahasia1", "Rahasia2");
        assertEquals("Jumlah nomor telepon lebih banyak dari batas", error(R.id.til_phone_number_wrapper));
        assertEquals(S.error_confirm_password_tidak_sama, error(R.id.til_confirm_password_wrapper));
        assertNull(error(R.id.til_user_name_wrapper));
        assertNull(error(R.id.til_email_wrapper));
        assertNull(signup.findViewById(R.id.et_id_card_no));
    }

    @Test
    public void pageTwoNeedsEveryFieldAnAdultAndAResidentCardOf16Digits() {
        toPageTwo("budi@elravio.test");
        // A 2015 birthday fails the age check and an 8-digit card number fails the 16-digit rule.
        // Photo, job and address stay empty, so each shows its own error.
        pickBirthday(2015, 0, 1);
        type(R.id.et_id_card_no, "31712345");
        signup.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(S.error_age_limit_restriction, error(R.id.til_birthday_wrapper));
        assertEquals(S.error_receiver_identity_invalid, error(R.id.til_id_card_no_wrapper));
        assertEquals(S.error_empty_form, error(R.id.til_choose_id_card));
        assertEquals(S.error_empty_form, error(R.id.til_job_wrapper));
        assertEquals(S.error_address_empty, error(R.id.til_address));
        assertNull(signup.findViewById(R.id.checkbox_agreement));
    }

    @Test
    public void aDeniedCameraPermissionSaysSo() {
        toPageTwo("budi@elravio.test");
        // With rationale required, the photo button first shows an AlertDialog, and its positive
        // button requests the permissions with code 999.
        for (String permission : CAMERA)
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        signup.findViewById(R.id.btn_choose_id_card).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int requestCode = shadowOf(signup).getLastRequestedPermission().requestCode;
        assertEquals(999, requestCode);

        // The result callback is called directly because Robolectric shows no permission prompt to
        // deny.
        signup.onRequestPermissionsResult(requestCode, CAMERA, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(S.permissions_denied, lastToast());
    }

    @Test
    public void aRefusedRegistrationShowsTheServersMessageOnPageThree() throws Exception {
        // AGENT_EMAIL is already registered, so the server refuses the submission.
        toPageTwo(AGENT_EMAIL);
        fillPageTwo();
        agreeAndSubmit();
        waitFor("refusal", () -> lastToast() != null);

        assertEquals("Email sudah terdaftar", lastToast());
        // On refusal the activity stays on page three and keeps running.
        assertNotNull(signup.findViewById(R.id.checkbox_agreement));
        assertFalse(signup.isFinishing());
    }

    @Test
    public void withoutTheCountriesSignUpSaysSoAndCloses() {
        // Stopping the server makes the country request fail; the finally block restarts it for
        // later tests.
        StubServer.stop();
        try {
            AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
            auth.findViewById(R.id.btn_sign_up).performClick();
            signup = Robolectric.buildActivity(SignupActivity.class, nextStarted(auth)).setup().get();
            // Without countries the activity shows a toast and finishes itself, so the test waits
            // for finishing.
            waitFor("close", signup::isFinishing);
            assertNotNull(lastToast());
        } finally {
            StubServer.start();
        }
    }
}
