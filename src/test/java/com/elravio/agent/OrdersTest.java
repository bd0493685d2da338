/*
 * Robolectric tests that drive the agent app's order screens against an in-process stub server and
 * check both the rendered texts and the server's `State` afterwards. Each test logs in, builds
 * `MainActivity` or `OrderDetailActivity` through the helpers below, and waits on a condition
 * instead of a fixed delay, because list pages, details and status updates arrive asynchronously.
 * Several tests edit `StubServer.state()` before or during a test to create a case, or read it
 * afterwards to prove what the app sent. The stub server is stopped and restarted inside tests to
 * produce offline failures.
 */
package com.elravio.agent;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.EditOrderActivity;
import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.activities.OrderDetailActivity;
import com.elravio.agent.views.activities.OrderDetailBoxActivity;
import com.elravio.agent.views.activities.ViewPagerActivity;
import com.elravio.agent.views.adapters.OrderListAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tab, the order/pickup detail and its status updates, the other order screens. */
public class OrdersTest extends TestSupport {

    // ---------------------------------------------------------------- helpers

    private static MainActivity openOrderTab() {
        // Builds a fresh, fully set-up `MainActivity` and then opens its order tab.
        return openOrderTab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static MainActivity openOrderTab(ActivityController<MainActivity> c) {
        MainActivity a = c.get();
        a.findViewById(R.id.action_order).performClick();
        // A count above 1 means at least one order row has loaded; the empty-list test shows the
        // list holds a single item when there are no orders.
        waitFor("the order list", () -> a.findViewById(R.id.rv_order) != null && list(a).getAdapter().getItemCount() > 1);
        return a;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_order);
    }

    /** Texts of the list row at a position (scrolled into view first). */
    private static List<String> row(RecyclerView rv, int position) {
        return texts(rowView(rv, position));
    }

    private static void assertShows(Activity a, String text) {
        assertTrue(text + " not in " + texts(a.getWindow().getDecorView()), shows(a, text));
    }

    private static OrderDetailActivity openDetail(Intent intent) {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // A finishing activity also ends the wait, so callers such as the unknown-order test get
        // control back; otherwise the wait needs a "Paket" text that is not "0 Paket", so a
        // not-yet-loaded count does not pass.
        waitFor("the detail", () -> a.isFinishing() || shows(a, "Paket") && !shows(a, "0 Paket"));
        return a;
    }

    private static OrderDetailActivity openMyPickup(int pickupId) {
        // Passes the pickup id under "order id", with "my order" as both key and value; this extra
        // is what makes the detail offer "Update Status".
        return openDetail(new Intent().putExtra("order id", pickupId).putExtra("my order", "my order"));
    }

    private static Dialog tapUpdate(OrderDetailActivity a) {
        withText(a.getWindow().getDecorView(), "Update Status").performClick();
        idle();
        // Returns the dialog that the tap opened, which holds the status choices looked up by id
        // in the tests.
        return ShadowDialog.getLatestDialog();
    }

    private static State.Pickup pickup(int id) {
        return StubServer.state().pickup(id);
    }

    /**
     * Reads the order's history straight from the stub server; it throws if the order has no
     * history entries.
     */
    private static State.History lastHistory(int orderId) {
        List<State.History> h = StubServer.state().order(orderId).histories;
        return h.get(h.size() - 1);
    }

    /** A date header: today plus the given days. */
    private static String day(int plus) {
        // One day is 86400000 ms, and the `L` suffix makes the product long, so large offsets
        // cannot overflow int. For example, day(-1) formats the current time minus one day as "dd
        // MMM yyyy" in the default locale, matching the list's date header.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + plus * 86400000L));
    }

    // ---------------------------------------------------------------- the order tab

    @Test
    public void orderTabListsPagesRefreshesAndSearches() {
        loginAgent();
        MainActivity a = openOrderTab();
        RecyclerView rv = list(a);
        assertShows(a, "Daftar Order");
        // page 1 holds 5 orders (+ the loading footer); reaching its end loads page 2 (the last 2)
        assertEquals(6, rv.getAdapter().getItemCount());
        rv.scrollToPosition(5);
        // Page 2 adds its 2 orders, so the count grows from 6 to 8.
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 8);
        // newest first, one date header per day
        List<String> first = row(rv, 0);
        assertEquals(day(0), first.get(0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("Kirim 2 Box", "(2 M)", "Dikirim ke", "Bandung, Indonesia", "Pickup dijadwalkan")));
        assertEquals("Kirim 1 Box", row(rv, 1).get(0));
        // Row 4 starts a new header with yesterday's date, which shows the rows are grouped by
        // day, newest first.
        assertEquals(day(-1), row(rv, 4).get(0));
        assertTrue(row(rv, 5).contains("Beli 2 Box"));

        // pull to refresh (at the top) reloads page 1 from the server
        rv.scrollToPosition(0);
        idle();
        // Removing the newest order (id 4) on the server makes the reload visible: the first row
        // becomes the "Kirim 1 Box" order and the count drops back to one page's worth.
        StubServer.state().orders.removeIf(o -> o.id == 4);
        SwipeRefreshLayout srl = a.findViewById(R.id.srl_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        waitFor("the reload", () -> rv.getAdapter().getItemCount() == 6 && row(rv, 0).contains("Kirim 1 Box"));

        // the search menu filters the loaded rows
        Toolbar toolbar = first(a.getWindow().getDecorView(), Toolbar.class);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        assertTrue(search.isVisible());
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("surabaya", false);
        idle();
        // The filter works on rows already loaded, without a server call; clearing the query
        // brings back all 6.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(row(rv, 0).contains("Surabaya, Indonesia"));
        ((SearchView) search.getActionView()).setQuery("", false);
        idle();
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    /** Paging goes on after leaving while page 2 loads and after a failed page; a page loaded while searching keeps the unmatched orders. */
    @Test
    public void pagingGoesOnAfterLeavingMidLoadAndWhileSearching() {
        loginAgent();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = openOrderTab(c);
        RecyclerView rv = list(a);
        OrderListAdapter adapter = (OrderListAdapter) rv.getAdapter();
        // the server holds page 2's answer until the user has left the screen
        synchronized (StubServer.class) {
            // Binding row 5, the loading footer, starts the request for page 2 while this thread
            // holds the `StubServer` class lock.
            rowView(rv, 5);
            assertTrue(adapter.isLoading());
            c.pause().stop();
        }
        // `answered()` is called once after leaving and once after coming back, letting the held
        // answer arrive in each state.
        answered();
        c.restart().resume();
        answered();
        // After coming back, the list still shows one page plus the footer; page 2 is loaded only
        // at the end of this test.
        assertEquals(6, adapter.getItemCount());
        StubServer.stop(); // a next page that failed offline is asked for again by the next scroll
        int toasts = ShadowToast.shownToastCount();
        swipeToEnd(rv);
        // A new toast beyond the recorded count shows the offline page request has failed.
        waitFor("the failure", () -> ShadowToast.shownToastCount() > toasts);
        StubServer.start();

        MenuItem search = first(a.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("jakarta", false);
        idle();
        // Scrolling to the last filtered row asks for the next page even while a query is active.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("page 2", () -> {
            // `settle()` runs inside the condition so each check sees the UI after pending work
            // has run.
            settle();
            return adapter.page == 2 && !adapter.isLoading();
        });
        // order 3 of page 1 and the box order of page 2 (Jakarta Selatan), not order 5 (Medan)
        assertEquals(3, adapter.getItemCount());
        assertTrue(row(rv, 1).contains("Beli 2 Box"));
        ((SearchView) search.getActionView()).setQuery("", false);
        idle();
        // Clearing the query shows both pages: 8 items, the same as the first test after paging.
        assertEquals(8, adapter.getItemCount());
    }

    @Test
    public void orderTabWithoutOrdersShowsTheEmptyLayout() {
        login("agent2@elravio.test", AGENT_PASSWORD);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.action_order).performClick();
        waitFor("the empty layout", () -> a.findViewById(R.id.empty_active_order_layout) != null
                && a.findViewById(R.id.empty_active_order_layout).getVisibility() == View.VISIBLE);
        assertShows(a, "Belum ada order");
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_create_order).getVisibility());
        // Even with no orders, the adapter holds one item.
        assertEquals(1, list(a).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- order detail

    @Test
    public void tappingAnOrderOpensItsDetail() throws Exception {
        String token = loginAgent();
        MainActivity main = openOrderTab();
        RecyclerView rv = list(main);
        rv.scrollToPosition(0);
        idle();
        // Position 0 is the newest order, id 4, as the next assertion shows.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted(main);
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getExtras().getInt("order id"));

        OrderDetailActivity a = openDetail(intent);
        State.Order o = StubServer.state().order(4);
        // Fetches the detail directly from the stub server, so the displayed total is compared
        // with the server's pricing instead of a fixed number.
        JsonObject detail = call("GET", "order/detail/4", null, token).getAsJsonObject();
        assertShows(a, o.code);
        assertShows(a, "Kirim Box");
        assertShows(a, "2 Paket");
        assertShows(a, "(2 M)");
        assertShows(a, "Lina Marlina");
        assertShows(a, "Siti Rahma");
        assertShows(a, "Pickup dijadwalkan");
        assertShows(a, "IDR " + detail.getAsJsonObject("pricing").get("total").getAsInt());
        // the status history shows the latest entry until expanded
        RecyclerView statuses = a.findViewById(R.id.rv_status_list);
        // Before expanding, the history list holds 2 items; after expanding it holds one item per
        // history entry plus one.
        assertEquals(2, statuses.getAdapter().getItemCount());
        withText(a.getWindow().getDecorView(), a.getString(R.string.label_o_s_expand)).performClick();
        waitFor("the history", () -> {
            settle();
            return shows(a, "Order dibuat");
        });
        assertEquals(o.histories.size() + 1, statuses.getAdapter().getItemCount());
        assertShows(a, a.getString(R.string.label_o_s_unexpand));
    }

    /** A received entry shows the consignee's message, not the entry's note. */
    @Test
    public void receivedEntryShowsTheConsigneesMessage() {
        loginAgent();
        // Attaches a reception to order 7's last history entry in server state before the detail
        // is opened, so the detail loads it.
        State.History received = lastHistory(7);
        received.reception = new State.Reception();
        received.reception.consignee = "Pak Satpam";
        received.reception.message = "Dititipkan ke satpam";
        OrderDetailActivity a = openDetail(new Intent().putExtra("order id", 7));
        settle();
        assertShows(a, "Diterima oleh Pak Satpam");
        assertShows(a, "Dititipkan ke satpam");
    }

    @Test
    public void unknownOrderShowsTheServerMessageAndCloses() {
        loginAgent();
        // Id 999 is not in the stub state; `openDetail` returns because the activity is finishing.
        OrderDetailActivity a = openDetail(new Intent().putExtra("order id", 999));
        assertTrue(a.isFinishing());
        assertEquals("Order tidak ditemukan", lastToast());
    }

    // ---------------------------------------------------------------- status updates of my pickup

    @Test
    public void arrivedAtWarehouseSendsTheLocationAndReloads() {
        loginAgent();
        // A known location is required; the no-location test shows that without it nothing is
        // sent.
        setLocation(-6.2, 106.8);
        OrderDetailActivity a = openMyPickup(114);
        Dialog sheet = tapUpdate(a);
        sheet.findViewById(R.id.update_warehouse).performClick();
        waitFor("the reload", () -> "finished".equals(pickup(114).status) && !shows(a, "Update Status"));
        // The location is stored on order 14's history, while the screen opened pickup 114.
        assertEquals("-6.2", lastHistory(14).latitude);
        assertEquals("106.8", lastHistory(14).longitude);
        assertShows(a, "Selesai");
    }

    @Test
    public void failedAsksForConfirmationFirst() {
        loginAgent();
        setLocation(-6.2, 106.8);
        OrderDetailActivity a = openMyPickup(113);
        tapUpdate(a).findViewById(R.id.update_failed).performClick();
        idle();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(S.confirmation_cancel_pickup_title, confirm.getTitleView().getText().toString());
        // Choosing "failed" only opens the confirmation; the server status stays unchanged until
        // the positive button is clicked.
        assertEquals("assigned", pickup(113).status);
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the cancel", () -> "canceled".equals(pickup(113).status) && shows(a, "Dibatalkan"));
    }

    @Test
    public void pickedUpOffersToEditTheOrderFirst() {
        loginAgent();
        setLocation(-6.2, 106.8);
        OrderDetailActivity a = openMyPickup(113);
        tapUpdate(a).findViewById(R.id.update_picked_up).performClick();
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Kirim Box", ((TextView) edit.findViewById(R.id.ctv_box_type)).getText().toString());
        assertEquals("Jakarta Selatan, Indonesia", ((TextView) edit.findViewById(R.id.ctv_destination_name)).getText().toString());
        // "yes" opens the edit screen with the order's id (not the pickup's)
        edit.findViewById(R.id.ctv_yes).performClick();
        Intent intent = nextStarted(a);
        assertEquals(EditOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The edit screen gets 13, the order of pickup 113.
        assertEquals(13, intent.getExtras().getInt("order id"));
        // "no" marks it picked up; the choice is then no longer offered
        tapUpdate(a).findViewById(R.id.update_picked_up).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ctv_no).performClick();
        waitFor("the pick-up", () -> "pickup".equals(pickup(113).status) && shows(a, "Paket diambil agen"));
        // Once the pickup is marked picked up, reopening the sheet hides that choice.
        assertEquals(View.GONE, tapUpdate(a).findViewById(R.id.update_picked_up).getVisibility());
    }

    @Test
    public void withoutALocationNothingIsSent() {
        loginAgent();
        // No `setLocation` call here, so the app has no location.
        OrderDetailActivity a = openMyPickup(113);
        tapUpdate(a).findViewById(R.id.update_warehouse).performClick();
        idle();
        assertEquals(S.error_destination_not_found, lastToast());
        // No request reached the server: the pickup is still assigned.
        assertEquals("assigned", pickup(113).status);
    }

    // ---------------------------------------------------------------- calls

    @Test
    public void callButtonAsksForThePhonePermissionThenCalls() {
        loginAgent();
        OrderDetailActivity a = openDetail(new Intent().putExtra("order id", 4));
        a.findViewById(R.id.iv_receiver_call).performClick();
        idle();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        // Before permission is granted, the click starts no call.
        assertFalse(Intent.ACTION_CALL.equals(nextStarted(a).getAction()));

        grant(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
        // The permission result is delivered by hand, since granting alone does not call back the
        // activity.
        a.onRequestPermissionsResult(3, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        a.findViewById(R.id.iv_receiver_call).performClick();
        Intent call = nextStarted(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the receiver's telephone of order 4.
        assertEquals("tel:+6285711112222", call.getData().toString());
    }

    // ---------------------------------------------------------------- "show order list"

    @Test
    public void showOrderListOpensTheOrderTab() {
        loginAgent();
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("show order list", "show order list")).setup().get();
        waitFor("the order list", () -> list(a) != null && list(a).getAdapter().getItemCount() == 6);
        assertShows(a, "Daftar Order");
        assertTrue(row(list(a), 0).contains("Kirim 2 Box"));
    }

    // ---------------------------------------------------------------- the other screens

    @Test
    public void orderDetailBoxAndViewPagerScreensShowTheirContent() {
        // No login comes first; both screens are checked for fixed content right after setup.
        OrderDetailBoxActivity box = Robolectric.buildActivity(OrderDetailBoxActivity.class).setup().get();
        for (String t : new String[]{"Paket Barang", "3 Paket", "(1 M, 2 XL)", "Sample Sender", "+60000000000", "Johor, Malaysia", "RM 350"}) {
            assertShows(box, t);
        }
        ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        idle();
        assertShows(pager, "Order Aktif");
        assertShows(pager, "Histori Order");
        RecyclerView users = pager.findViewById(R.id.rv_content);
        assertNotNull(users);
        // The user list on the pager screen has 5 rows.
        assertEquals(5, users.getAdapter().getItemCount());
        assertShows(pager, "nama user 4");
    }
}
