/*
 * Drives SendPackageActivity under Robolectric through its steps: box choice, destination,
 * receiver, pickup address, courier, shipper, box contents and summary. It checks the title after
 * each Next and, at the end, the order the StubServer recorded. The fields controller and spa hold
 * the activity under test, so open must run before any helper, since every helper reads spa and
 * pickDestination drives controller. TestSupport supplies login, device location, polling
 * (waitFor), idling and toast lookup. The tests cover a full order from the home screen, each
 * step's validation plus a missing location, guest pricing by SIM country, and box contents
 * surviving row reuse.
 */
package com.elravio.agent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elravio.agent.models.Location;
import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.activities.SearchLocationActivity;
import com.elravio.agent.views.activities.SendPackageActivity;
import com.hariofspades.incdeclibrary.IncDecImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seven-step send-package order. */
public class SendPackageTest extends TestSupport {

    /**
     * Receiver address detail typed in the full order and read back from the recorded consignee
     * address; the length test pads it to 100 characters.
     */
    private static final String DETAIL = "Jl. Tunjungan No. 5, Genteng";

    /**
     * Kept so pickDestination can pause, stop, restart and resume the same activity around a
     * delivered result.
     */
    private ActivityController<SendPackageActivity> controller;
    /**
     * Set by open; every helper reads views and the binding through it.
     */
    private SendPackageActivity spa;

    @Test
    public void agentSendsPackageFromHome() {
        loginAgent();
        setLocation(-6.2607, 106.8137);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home", () -> home.findViewById(R.id.cv_kirim_barang) != null);
        home.findViewById(R.id.cv_kirim_barang).performClick();
        open(nextStarted(home));
        // A logged-in agent sees box prices in IDR.
        assertTrue(shows(spa, "IDR 50000") && shows(spa, "IDR 75000"));

        // Position 0 is Box S and position 1 is Box M, as the total label shows. At 50000 and
        // 75000 that gives 2 × 50000 + 75000 = 175000.
        addBoxes(0, 2);
        addBoxes(1, 1);
        assertEquals("2 Box S, 1 Box M", spa.mBinding.ctvTotalPackages.getText().toString());
        next("Tujuan");
        pickDestination("Surabaya", -7.2575, 112.7521);
        // 175000 for the boxes plus the Surabaya fee of 25000 for each of the 3 boxes
        waitFor("price", () -> "IDR 250000".equals(subtotal()));
        // The receiver's KTP and the shipper's email are given here, so both must be accepted when
        // filled.
        receiverToContents("3578014506920002", "rina@contoh.test");
        fillContents("Baju", "Buku", "Kopi");
        next("Ringkasan");
        // The summary must show the receiver, the shipper and the pickup address name together
        // before the button turns into "Buy Order".
        waitFor("summary", () -> shows(spa, "Dewi Lestari") && shows(spa, "Rina Kusuma") && shows(spa, "Rumah"));
        assertEquals("Buat Order", spa.mBinding.btnNext.getText().toString());

        // The new order is looked up at this index, so orders left by earlier tests do not matter.
        int before = StubServer.state().orders.size();
        spa.mBinding.btnNext.performClick();
        // Order creation finishes asynchronously, so the test polls for the success toast instead
        // of idling once.
        waitFor("order created", () -> "Konfirmasi order berhasil".equals(lastToast()));
        State.Order o = StubServer.state().orders.get(before);
        // Boxes are grouped per type: the two S boxes share one entry holding both contents in
        // order, and the single M box (which got "Kopi") is the second entry with count 1.
        assertEquals(2, o.boxes.size());
        assertEquals("[Baju, Buku]", o.boxes.get(0).contents.toString());
        assertEquals(1, o.boxes.get(1).count);
        // The remaining checks tie each typed or chosen value to its field in the request:
        // passport from fillShipper, receiver name, KTP and detail from fillReceiver, plus the ids
        // of the chosen region, address and courier.
        assertEquals("B1234567", o.shipper.passport_id);
        assertEquals("Dewi Lestari", o.consignee.name);
        assertEquals("3578014506920002", o.consignee.no_ktp);
        assertEquals(DETAIL, o.consignee.address.detail);
        assertEquals(3, o.consignee.region_id.intValue());
        assertEquals(11, o.address_id);
        assertEquals(1, o.courier.get("id").getAsInt());
        assertEquals("now", o.pickup.type);

        // After success the activity starts MainActivity and finishes itself. That intent is then
        // used to build the screen that lists orders.
        Intent orders = nextStarted(spa);
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(spa.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, orders).setup().get();
        waitFor("order list", () -> main.findViewById(R.id.rv_order) != null
                && ((RecyclerView) main.findViewById(R.id.rv_order)).getAdapter().getItemCount() > 0);
        RecyclerView list = main.findViewById(R.id.rv_order);
        boolean listed = false;
        // RecyclerView only lays out rows near the viewport, so each position is scrolled to and
        // idled before findViewByPosition, which gives null for a row not laid out. The loop stops
        // at the first matching row.
        for (int i = 0; i < list.getAdapter().getItemCount() && !listed; i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            listed = row != null && texts(row).contains("Kirim 3 Box") && texts(row).contains("Surabaya, Indonesia");
        }
        assertTrue(listed);
    }

    @Test
    public void eachStepKeepsItsRulesAndCreateNeedsALocation() {
        loginAgent();
        open(new Intent(RuntimeEnvironment.getApplication(), SendPackageActivity.class));
        // With no box chosen, Next keeps the first step and explains why in a toast.
        next("Pilih Jenis Box");
        assertEquals("Silahkan pilih box terlebih dahulu", lastToast());
        addBoxes(0, 1);
        next("Tujuan");

        pickDestination("Yogyakarta", -7.7956, 110.3695);
        // A finished price request means the destination is set and no progress dialog is showing.
        // For Yogyakarta the receiver form then stays hidden and Next is refused.
        waitFor("price asked", () -> !spa.mBinding.getShipment().getDestination().isEmpty() && !dialogShown());
        assertFalse(spa.findViewById(R.id.til_receiver_name).isShown());
        next("Tujuan");
        assertEquals("Tujuan pengiriman tidak tersedia", lastToast());

        pickDestination("Surabaya", -7.2575, 112.7521);
        waitFor("receiver form", () -> spa.findViewById(R.id.til_receiver_name).isShown());
        // "Jl. Pendek 1" has 12 characters, under the minimum of 15.
        fillReceiver("Jl. Pendek 1", "", "", "");
        rejected("Tujuan", R.id.til_location_detail, "Jumlah karakter rincian alamat kurang dari 15");
        // 100 characters, the longest detail accepted
        String longest = String.format(Locale.US, "%-100s", DETAIL).replace(' ', 'x');
        // Each following fill fixes the field that failed last, so the next rule in line shows its
        // message.
        fillReceiver(longest, "", "", "");
        rejected("Tujuan", R.id.til_receiver_name, "Silahkan masukkan nama penerima terlebih dahulu");
        // A +60 number is refused as not Indonesian.
        fillReceiver(longest, "Dewi Lestari", "+60123456789", "");
        rejected("Tujuan", R.id.til_receiver_phone, "Silahkan masukkan nomor telepon indonesia");
        fillReceiver(longest, "Dewi Lestari", "08123", "");
        rejected("Tujuan", R.id.til_receiver_phone, "Jumlah nomor telepon lebih sedikit dari batas");
        // An 8-digit KTP is refused; a blank KTP is then accepted, so the field is optional.
        fillReceiver(longest, "Dewi Lestari", "081234567890", "35780145");
        rejected("Tujuan", R.id.til_receiver_id, "Nomor KTP harus sebanyak 16 digit");
        fillReceiver(longest, "Dewi Lestari", "081234567890", "");
        next("Lokasi Pickup");

        // Saved addresses load asynchronously; Next is only tried once the list has rows.
        waitFor("addresses", () -> rows(R.id.rv_alamat_container) > 0);
        next("Lokasi Pickup");
        assertEquals("Silahkan pilih alamat terlebih dahulu", lastToast());
        choose(R.id.rv_alamat_container);
        next("Pilih Kurir");

        waitFor("couriers", () -> rows(R.id.rv_agent_container) > 0);
        next("Pilih Kurir");
        assertEquals("Silahkan pilih agent/kurir terlebih dahulu", lastToast());
        // The agent picks itself as courier with this checkbox instead of a row of the courier
        // list.
        spa.findViewById(R.id.checkbox_agent_self).performClick();
        next("Data Pengirim");

        next("Data Pengirim");
        assertEquals("Harap isi bagian yang masih kosong terlebih dahulu", lastToast());
        // "B123" has 4 characters, under the passport minimum of 6.
        fillShipper("Rina Kusuma", "B123", "+6281311112222", "");
        rejected("Data Pengirim", R.id.til_passport_id, "Jumlah nomor passport kurang dari 6");
        fillShipper("Rina Kusuma", "B1234567", "12345", "");
        rejected("Data Pengirim", R.id.til_phone_number, "Jumlah nomor telepon lebih sedikit dari batas");
        // An address without a dot after the @ is refused; the following blank email passes, so
        // email is optional.
        fillShipper("Rina Kusuma", "B1234567", "+6281311112222", "rina@contoh");
        rejected("Data Pengirim", R.id.til_email, "Email yang anda masukkan salah!");
        fillShipper("Rina Kusuma", "B1234567", "+6281311112222", "");
        next("Isi Box");

        next("Isi Box");
        assertEquals("Harap isi bagian yang masih kosong terlebih dahulu", lastToast());
        fillContents("Baju");
        next("Ringkasan");

        // This test never calls setLocation, so creating the order fails locally. No order reaches
        // the server, and the activity stays on the summary.
        int before = StubServer.state().orders.size();
        spa.mBinding.btnNext.performClick();
        idle();
        assertEquals("Lokasi anda tidak terdeteksi", lastToast());
        assertEquals(before, StubServer.state().orders.size());
        assertEquals("Ringkasan", spa.getTitle().toString());
    }

    @Test
    public void guestGetsBoxesAndPriceOfTheDeviceCountry() {
        // No loginAgent here, so the activity runs as a guest and takes its currency from the SIM
        // country, set to Malaysia.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("my");
        open(new Intent(RuntimeEnvironment.getApplication(), SendPackageActivity.class));
        assertTrue(shows(spa, "MYR 15") && shows(spa, "MYR 45"));
        addBoxes(0, 1);
        next("Tujuan");
        pickDestination("Jakarta Selatan", -6.2607, 106.8137);
        // Box S for 15 plus the Jakarta fee of 5 for one box, both in Malaysian prices
        waitFor("price", () -> "MYR 20".equals(subtotal()));
    }

    @Test
    public void boxContentsStayWithTheirBoxesWhenRowsAreReused() {
        loginAgent();
        setLocation(-6.2607, 106.8137);
        open(new Intent(RuntimeEnvironment.getApplication(), SendPackageActivity.class));
        // Eight boxes of the first type all land in one box entry, whose contents list must keep
        // all eight in typing order.
        addBoxes(0, 8);
        next("Tujuan");
        pickDestination("Surabaya", -7.2575, 112.7521);
        waitFor("receiver form", () -> spa.findViewById(R.id.til_receiver_name).isShown());
        // Blank KTP and email, the optional fields shown accepted in the validation test.
        receiverToContents("", "");
        // more boxes than the screen holds: rows scrolled away are bound again to later boxes
        String[] contents = {"Baju", "Buku", "Kopi", "Teh", "Gula", "Sepatu", "Tas", "Mainan"};
        fillContents(contents);
        next("Ringkasan");
        int before = StubServer.state().orders.size();
        spa.mBinding.btnNext.performClick();
        waitFor("order created", () -> StubServer.state().orders.size() > before);
        // Any text lost or moved between boxes when rows were reused would break the order of this
        // list.
        assertEquals(Arrays.asList(contents), StubServer.state().orders.get(before).boxes.get(0).contents);
    }

    private void open(Intent intent) {
        // Guards that the intent reaching here, including the one started from home, targets
        // SendPackageActivity.
        assertEquals(SendPackageActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and first layout.
        controller = Robolectric.buildActivity(SendPackageActivity.class, intent).setup();
        spa = controller.get();
        // Every step helper needs the box type list, which fills asynchronously.
        waitFor("box list", () -> rows(R.id.rv_box_type) > 0);
    }

    private int rows(int list) {
        RecyclerView rv = spa.findViewById(list);
        // Answers 0 while the list is not inflated or has no adapter yet, so waitFor can poll it
        // before its step is shown.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private View row(int list, int position) {
        return rowView(spa.findViewById(list), position);
    }

    /**
     * Used both to advance and to prove a rejection: a refused Next leaves the title of the same
     * step.
     */
    private void next(String title) {
        spa.mBinding.btnNext.performClick();
        idle();
        assertEquals(title, spa.getTitle().toString());
    }

    private void addBoxes(int position, int count) {
        IncDecImageButton counter = row(R.id.rv_box_type, position).findViewById(R.id.id_box);
        // Clicks the counter's child at index 2 once per box wanted.
        for (int i = 0; i < count; i++) counter.getChildAt(2).performClick();
        idle();
    }

    /** Taps the search bar (or "Ubah") and answers SearchLocationActivity the way it answers. */
    private void pickDestination(String city, double latitude, double longitude) {
        View search = spa.findViewById(R.id.ll_search_location);
        (search.isShown() ? search : spa.findViewById(R.id.btn_change_address)).performClick();
        ShadowActivity.IntentForResult request = shadowOf(spa).getNextStartedActivityForResult();
        assertEquals(SearchLocationActivity.class.getName(), request.intent.getComponent().getClassName());
        // The request must carry this destination extra value.
        assertEquals(78, request.intent.getIntExtra("destination", 0));
        Address address = new Address(new Locale("in", "ID"));
        address.setSubAdminArea(city);
        address.setAdminArea("Jawa");
        address.setCountryName("Indonesia");
        address.setCountryCode("ID");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        // Pausing, stopping and restarting before the result and resuming after follow the
        // lifecycle of an activity returning from another. onActivityResult then runs between
        // restart and resume.
        controller.pause().stop().restart();
        shadowOf(spa).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("LOCATION_REQUEST", new Location("Tujuan", "Tujuan", address)));
        controller.resume();
        idle();
    }

    /** Fills the receiver and walks the pickup address, courier and shipper steps to the box contents. */
    private void receiverToContents(String ktp, String email) {
        // Always uses DETAIL, the valid receiver name and phone, and the first address and courier
        // rows.
        fillReceiver(DETAIL, "Dewi Lestari", "081234567890", ktp);
        next("Lokasi Pickup");
        choose(R.id.rv_alamat_container);
        next("Pilih Kurir");
        choose(R.id.rv_agent_container);
        next("Data Pengirim");
        fillShipper("Rina Kusuma", "B1234567", "+6281311112222", email);
        next("Isi Box");
    }

    private void fillReceiver(String detail, String name, String phone, String ktp) {
        type(R.id.til_location_detail, detail);
        type(R.id.til_receiver_name, name);
        type(R.id.til_receiver_phone, phone);
        type(R.id.til_receiver_id, ktp);
        // Only the receiver form gets the simulated keyboard close; fillShipper does not.
        keyboardClosed();
    }

    private void fillShipper(String name, String passport, String phone, String email) {
        type(R.id.til_customer_name, name);
        type(R.id.til_passport_id, passport);
        type(R.id.til_phone_number, phone);
        type(R.id.til_email, email);
    }

    private void fillContents(String... contents) {
        // Content i goes into the first EditText of row i of the contents list.
        for (int i = 0; i < contents.length; i++) first(row(R.id.list, i), EditText.class).setText(contents[i]);
        idle();
    }

    private void choose(int list) {
        // Selects the first row's radio button, the only choice these tests make.
        first(row(list, 0), RadioButton.class).performClick();
        idle();
    }

    private void type(int til, String text) {
        ((TextInputLayout) spa.findViewById(til)).getEditText().setText(text);
        idle();
    }

    /** Next stays on the step and the field shows the message. */
    private void rejected(String step, int til, String message) {
        next(step);
        // String.valueOf turns a missing error into "null", so the assertion fails with a message
        // instead of throwing.
        assertEquals(message, String.valueOf(((TextInputLayout) spa.findViewById(til)).getError()));
    }

    private String subtotal() {
        // The price text is the child at index 2 of the action container.
        return ((TextView) spa.mBinding.rlActionContainer.getChildAt(2)).getText().toString();
    }

    /**
     * Robolectric has no soft keyboard: this opens and closes one the way KeyboardVisibilityEvent
     * measures it, the window's root growing past the visible frame and shrinking back.
     */
    private void keyboardClosed() {
        View root = spa.getWindow().getDecorView();
        int width = root.getWidth(), height = root.getHeight();
        // Tripling the height makes the root outgrow the visible frame as an open keyboard would;
        // restoring it reads as the keyboard closing.
        resize(root, width, height * 3);
        resize(root, width, height);
        idle();
    }

    private static void resize(View root, int width, int height) {
        // EXACTLY specs force the given size regardless of content. layout then applies it, and
        // dispatching global layout notifies listeners at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    private static boolean dialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be null or already dismissed; both count as no dialog.
        return d != null && d.isShowing();
    }

}
