package com.elravio.agent;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.EditOrderActivity;
import com.elravio.agent.views.activities.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.util.List;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five-step edit of a picked-up order (EditOrderActivity). */
public class EditOrderTest extends TestSupport {

    /** Pickup 113 of the seeded agent: order 13, 2 x Box S to Jakarta Selatan, shipper Eko Saputra. */
    private static final int PICKUP = 113, ORDER = 13;

    // ---------------------------------------------------------------- helpers

    /** The pickup's detail, "picked up" then "yes": the intent the app starts for the edit screen. */
    private static Intent editIntentFromDetail(OrderDetailActivity detail) {
        waitFor("the detail", () -> shows(detail, "Paket") && !shows(detail, "0 Paket"));
        withText(detail.getWindow().getDecorView(), "Update Status").performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.update_picked_up).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ctv_yes).performClick();
        return nextStarted(detail);
    }

    /** The edit screen as the pickup's detail opens it ("order id" = the order's id). */
    private static EditOrderActivity openEdit() {
        return loaded(Robolectric.buildActivity(EditOrderActivity.class, new Intent().putExtra("order id", ORDER)).setup().get());
    }

    private static EditOrderActivity loaded(EditOrderActivity a) {
        waitFor("the order form", () -> a.findViewById(R.id.rv_box_type) != null
                && ((RecyclerView) a.findViewById(R.id.rv_box_type)).getAdapter().getItemCount() == 4);
        return a;
    }

    /** Next from the first step, then the destination's price request ends. */
    private static void toDestination(Activity a) {
        next(a);
        waitFor("the destination price", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String page(Activity a) {
        return first(a.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(R.id.page).getTitle().toString();
    }

    private static void next(Activity a) {
        a.findViewById(R.id.btn_next).performClick();
        idle();
    }

    /** Taps + (or -) of a box row of the first step. */
    private static void stepBox(Activity a, int position, boolean plus) {
        ViewGroup stepper = rowView(a.findViewById(R.id.rv_box_type), position).findViewById(R.id.id_box);
        stepper.getChildAt(plus ? 2 : 0).performClick();
        idle();
    }

    /** Types into a field as the user does: focus, text, then the keyboard closes. */
    private static void type(Activity a, EditText field, String text) {
        keyboard(a, true);
        field.requestFocus();
        field.setText(text);
        keyboard(a, false);
    }

    /** Shows or hides the soft keyboard: the window's visible frame shrinks by half, then a layout pass runs. */
    private static void keyboard(Activity a, boolean open) {
        View decor = a.getWindow().getDecorView();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(open ? decor.getHeight() / 2 : decor.getHeight());
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
    }

    private static EditText field(Activity a, int inputLayout) {
        return ((TextInputLayout) a.findViewById(inputLayout)).getEditText();
    }

    /** The subtotal of the bottom bar ("IDR n"). */
    private static int subtotal(Activity a) {
        List<String> bar = texts(a.findViewById(R.id.rl_action_container));
        return Integer.parseInt(bar.get(bar.indexOf("Subtotal") + 1).replace("IDR ", ""));
    }

    private static void assertBar(Activity a, String text) {
        List<String> bar = texts(a.findViewById(R.id.rl_action_container));
        assertTrue(text + " not in " + bar, bar.contains(text));
    }

    // ---------------------------------------------------------------- edit and save

    @Test
    public void editAndSaveTheOrder() {
        loginAgent();
        setLocation(-6.2, 106.8);
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order id", PICKUP).putExtra("my order", "my order")).setup();
        Intent intent = editIntentFromDetail(detail.get());
        detail.pause().stop();
        EditOrderActivity a = loaded(Robolectric.buildActivity(EditOrderActivity.class, intent).setup().get());

        // step 1: the order's 2 x Box S are loaded; one Box M is added
        assertEquals("1 of 5", page(a));
        assertBar(a, "2 Box S");
        stepBox(a, 1, true);
        assertBar(a, "2 Box S, 1 Box M");
        assertEquals(50000 * 2 + 75000, subtotal(a));
        // step 2: the order's destination, priced by the server
        toDestination(a);
        assertEquals("2 of 5", page(a));
        assertTrue(subtotal(a) > 50000 * 2 + 75000);
        assertTrue(shows(a, "Jl. Casablanca Kav. 88, Tower B") && shows(a, "Hendra Gunawan"));
        // step 3: the shipper's phone changes
        next(a);
        assertEquals("3 of 5", page(a));
        type(a, field(a, R.id.til_phone_number), "+6281299998888");
        next(a);
        // step 4: each box unit's contents; the new Box M one is filled in
        assertEquals("4 of 5", page(a));
        assertTrue(shows(a, "Barang 1") && shows(a, "Barang 2"));
        type(a, content(a, 2), "Sepatu");
        next(a);
        // step 5: the summary, then update
        assertEquals("5 of 5", page(a));
        assertTrue(shows(a, "+6281299998888") && shows(a, "Update Order"));
        next(a);
        waitFor("the update", () -> a.isFinishing());
        assertEquals(S.success_update_order, lastToast());
        State.Order o = StubServer.state().order(ORDER);
        assertEquals(2, o.boxes.size());
        assertEquals(2, o.boxes.get(1).id);
        assertEquals(1, o.boxes.get(1).count);
        assertEquals("[Sepatu]", o.boxes.get(1).contents.toString());
        assertEquals("+6281299998888", o.shipper.telephone);
        assertEquals("Jl. Casablanca Kav. 88, Tower B", o.consignee.address.detail);
        // back on the pickup's detail, the pickup is then marked picked up
        detail.restart().resume();
        waitFor("the pick-up", () -> "pickup".equals(StubServer.state().pickup(PICKUP).status) && shows(detail.get(), "Paket diambil agen"));
    }

    // ---------------------------------------------------------------- each step's rules

    @Test
    public void eachStepKeepsNextUntilItsRulesHold() {
        loginAgent();
        EditOrderActivity a = openEdit();
        // step 1: no box chosen
        stepBox(a, 0, false);
        stepBox(a, 0, false);
        next(a);
        assertEquals("Silahkan pilih box terlebih dahulu", lastToast());
        assertEquals("1 of 5", page(a));
        stepBox(a, 0, true);
        toDestination(a);
        // step 2: a detail shorter than 15, then a receiver phone without +62 / 62 / 0
        type(a, field(a, R.id.til_location_detail), "Jl. Pendek");
        next(a);
        assertEquals("Jumlah karakter rincian alamat kurang dari 15", error(a, R.id.til_location_detail));
        assertEquals("2 of 5", page(a));
        type(a, field(a, R.id.til_location_detail), "Jl. Casablanca Kav. 88");
        type(a, field(a, R.id.til_receiver_phone), "85733334444");
        next(a);
        assertEquals("Silahkan masukkan nomor telepon indonesia", error(a, R.id.til_receiver_phone));
        assertEquals("2 of 5", page(a));
        type(a, field(a, R.id.til_receiver_phone), "085733334444");
        next(a);
        // step 3: a passport shorter than 6
        assertEquals("3 of 5", page(a));
        type(a, field(a, R.id.til_passport_id), "B123");
        next(a);
        assertEquals("Jumlah nomor passport kurang dari 6", error(a, R.id.til_passport_id));
        assertEquals("3 of 5", page(a));
        type(a, field(a, R.id.til_passport_id), "B123456");
        next(a);
        // step 4: an empty box content
        assertEquals("4 of 5", page(a));
        type(a, content(a, 0), "");
        next(a);
        assertEquals(S.error_incomplete_form, lastToast());
        assertEquals("4 of 5", page(a));
    }

    private static String error(Activity a, int inputLayout) {
        CharSequence e = ((TextInputLayout) a.findViewById(inputLayout)).getError();
        return e == null ? null : e.toString();
    }

    // ---------------------------------------------------------------- an unserved destination

    @Test
    public void destinationPricedAtZeroIsRefused() {
        loginAgent();
        State.Addr dest = StubServer.state().order(ORDER).consignee.address;
        dest.latitude = 1.0;
        dest.longitude = 1.0;
        EditOrderActivity a = openEdit();
        toDestination(a);
        next(a);
        assertEquals("Tujuan pengiriman tidak tersedia", lastToast());
        assertEquals("2 of 5", page(a));
    }

    // ---------------------------------------------------------------- back

    @Test
    public void backGoesOneStepBackAndOnTheFirstResetsThePrice() {
        loginAgent();
        EditOrderActivity a = openEdit();
        int boxes = subtotal(a);
        toDestination(a);
        int priced = subtotal(a);
        assertTrue(priced > boxes);
        next(a);
        assertEquals("3 of 5", page(a));
        a.onBackPressed();
        idle();
        assertEquals("2 of 5", page(a));
        assertTrue(shows(a, "Data Penerima"));
        assertEquals(priced, subtotal(a));
        a.onBackPressed();
        idle();
        assertEquals("1 of 5", page(a));
        assertEquals(boxes, subtotal(a));
        // the price is asked for again
        toDestination(a);
        assertEquals(priced, subtotal(a));
    }

    /** The contents field of the unit at a position of the fourth step's list. */
    private static EditText content(Activity a, int position) {
        return editText(rowView(a.findViewById(R.id.list), position));
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
