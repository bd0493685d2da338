/*
 * Robolectric tests for the pickup tab of a logged-in agent, covering its three pages: pending
 * requests (new and unscheduled), the agent's own pickups, and pickups of other mitra agents. Each
 * test logs in through `@Before`, builds `MainActivity` with `openPickupTab`, and finds a page's
 * fragment and views through the tab fragment's child fragments. API calls made with the saved
 * token set up or read the stub server's data so that expected texts come from the server rather
 * than being hard-coded. Tests also edit `StubServer.state()` directly, and stop and restart the
 * server to test failed and retried pages. Pull-to-refresh is triggered by reflection.
 */
package com.elravio.agent;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.activities.OrderDetailActivity;
import com.elravio.agent.views.fragments.PickupListFragment;
import com.elravio.agent.views.fragments.PickupMitraFragment;
import com.elravio.agent.views.fragments.PickupPendingFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickup tab of a logged-in agent: pending requests, own pickups, mitra pickups. */
public class PickupTest extends TestSupport {

    /**
     * Bearer token from the login in `logIn`, used by `first`, `schedule` and direct `call`s.
     */
    private String token;
    /**
     * Set by `openPickupTab`; `page` and the view helpers read it, so `openPickupTab` must run
     * before them.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void logIn() {
        token = loginAgent();
    }

    /** Opens the pickup tab and waits for the pending page's lists (setupView writes the label). */
    private MainActivity openPickupTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.action_pickup).performClick();
        waitFor("the pending page", () -> page(PickupPendingFragment.class) != null
                && ((TextView) view(PickupPendingFragment.class, R.id.ctv_pending_label)).length() > 0);
        return main.get();
    }

    private <T extends Fragment> T page(Class<T> type) {
        Fragment tab = main.get().getSupportFragmentManager().findFragmentByTag("PickupFragment");
        // The tab fragment may not be attached yet; null lets `waitFor` conditions keep polling.
        if (tab == null) return null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private View view(Class<? extends Fragment> page, int id) {
        // Throws if the page fragment is missing or has no view yet, so callers use it only after
        // `openPickupTab` has waited.
        return page(page).getView().findViewById(id);
    }

    private View row(Class<? extends Fragment> page, int list, int position) {
        RecyclerView rv = (RecyclerView) view(page, list);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Null when the position is not bound, such as an off-screen row.
        return holder == null ? null : holder.itemView;
    }

    /** The texts of every row, scrolling the list as a user would to see them. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out before lookup, because only bound rows
            // have holders; rows still unbound are skipped.
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) out.addAll(texts(holder.itemView));
        }
        // Scrolling back to the top leaves the low positions bound for later `row(...)` lookups.
        list.scrollToPosition(0);
        idle();
        return out;
    }

    private static void pullToRefresh(View layout) throws Exception {
        // `mListener` is private in `SwipeRefreshLayout`, so it is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) layout).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static State.Pickup pickup(int id) {
        return StubServer.state().pickup(id);
    }

    private JsonObject first(String path) throws Exception {
        // Returns the first element of the JSON array response; it throws if the array is empty.
        return call("GET", path, null, token).getAsJsonArray().get(0).getAsJsonObject();
    }

    private void schedule(int id, int daysAhead, String time) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // The pickup is confirmed before it is scheduled.
        call("POST", "pickup/confirm/" + id, "latitude=-6.2&longitude=106.8", token);
        // The date is built with `Locale.US` so the digits stay ASCII, and `+` joins date and time
        // the way a space is encoded in a form body. For example, daysAhead 2 with "10:00:00"
        // sends date=<today+2 as yyyy-MM-dd>+10:00:00.
        call("POST", "pickup/schedule/" + id, "date=" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime())
                + "+" + time + "&latitude=-6.2&longitude=106.8", token);
    }

    private static void clickDialogButton(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pendingPageListsNewAndUnscheduledLoadsMoreAndRefreshes() throws Exception {
        MainActivity activity = openPickupTab();
        String confirmedBuyer = first("pickup/pending/confirmed").getAsJsonObject("buyer").get("name").getAsString();
        assertTrue(texts(view(PickupPendingFragment.class, R.id.rv_pending)).contains(confirmedBuyer));
        // One pickup is confirmed but not yet scheduled.
        assertEquals("BELUM TERJADWAL (1)", ((TextView) view(PickupPendingFragment.class, R.id.ctv_pending_label)).getText().toString());
        RecyclerView fresh = (RecyclerView) view(PickupPendingFragment.class, R.id.rv_pending_new);
        // The new-requests list holds 5 requests plus one more row.
        assertEquals(5 + 1, fresh.getAdapter().getItemCount());

        // The size of page 2 is read from the server so the expected count does not rely on the
        // seed data.
        int pageTwo = call("GET", "pickup/pending/new?page=2", null, token).getAsJsonArray().size();
        String pageTwoAddress = first("pickup/pending/new?page=2").get("address_detail").getAsString();
        assertFalse(texts(fresh).contains(pageTwoAddress));
        // Position 5 is the more row; clicking it loads page 2.
        row(PickupPendingFragment.class, R.id.rv_pending_new, 5).performClick();
        waitFor("page 2 of the new requests", () -> texts(fresh).contains(pageTwoAddress));
        assertEquals(5 + pageTwo + 1, fresh.getAdapter().getItemCount());

        // Confirming pickup 101 on the server adds a second unscheduled pickup, which only the
        // pull-to-refresh below brings onto the screen.
        call("POST", "pickup/confirm/101", "latitude=-6.2&longitude=106.8", token);
        pullToRefresh(page(PickupPendingFragment.class).getView());
        waitFor("the refreshed lists", () -> shows(activity, "BELUM TERJADWAL (2)"));
        assertFalse(((SwipeRefreshLayout) page(PickupPendingFragment.class).getView()).isRefreshing());
    }

    @Test
    public void pendingPageWithNoPickupsShowsTheEmptyLayout() throws Exception {
        // Marks every new request as rejected by agent 1, the logged-in agent that `confirmed_by`
        // records elsewhere, and schedules 112, the confirmed one, so both pending lists come back
        // empty.
        for (State.Pickup p : StubServer.state().pickups) if ("created".equals(p.status)) p.rejected_by.add(1);
        schedule(112, 2, "10:00:00");
        openPickupTab();
        assertTrue(view(PickupPendingFragment.class, R.id.empty_list_layout).isShown());
        assertFalse(view(PickupPendingFragment.class, R.id.mainlayout).isShown());
    }

    @Test
    public void acceptMovesARequestToTheUnscheduledAndRejectRemovesOne() throws Exception {
        setLocation(-6.2, 106.8);
        MainActivity activity = openPickupTab();
        int id = first("pickup/pending/new").get("id").getAsInt();
        String buyer = pickupBuyer(0);
        row(PickupPendingFragment.class, R.id.rv_pending_new, 0).findViewById(R.id.btn_accept).performClick();
        // Accepting reloads both lists, and the unscheduled count grows from 1 to 2.
        waitFor("the reloaded lists", () -> shows(activity, "BELUM TERJADWAL (2)"));
        assertEquals("confirmed", pickup(id).status);
        assertEquals(1, pickup(id).confirmed_by);
        assertTrue(texts(view(PickupPendingFragment.class, R.id.rv_pending)).contains(buyer));

        String next = pickupBuyer(0);
        int nextId = first("pickup/pending/new").get("id").getAsInt();
        row(PickupPendingFragment.class, R.id.rv_pending_new, 0).findViewById(R.id.btn_reject).performClick();
        waitFor("the request gone", () -> !next.equals(pickupBuyer(0)));
        // Rejecting records exactly one rejection by agent 1 and leaves the status "created", so
        // the request only leaves this agent's list.
        assertEquals(Arrays.asList(1), pickup(nextId).rejected_by);
        assertEquals("created", pickup(nextId).status);
    }

    private String pickupBuyer(int position) {
        View row = row(PickupPendingFragment.class, R.id.rv_pending_new, position);
        // The buyer name is the third text of a new-request row; null means the row is not bound.
        return row == null ? null : texts(row).get(2);
    }

    @Test
    public void acceptWithoutAKnownLocationSendsNothing() throws Exception {
        openPickupTab();
        int id = first("pickup/pending/new").get("id").getAsInt();
        row(PickupPendingFragment.class, R.id.rv_pending_new, 0).findViewById(R.id.btn_accept).performClick();
        idle();
        // With no `setLocation`, accepting shows a toast and the server status stays "created".
        assertEquals("Lokasi tidak terdeteksi", lastToast());
        assertEquals("created", pickup(id).status);
    }

    @Test
    public void scheduleAConfirmedPickupMovesItToOlehAnda() throws Exception {
        setLocation(-6.2, 106.8);
        MainActivity activity = openPickupTab();
        JsonObject confirmed = first("pickup/pending/confirmed");
        row(PickupPendingFragment.class, R.id.rv_pending, 0).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        // The detail dialog's texts are compared in order against the confirmed pickup from the
        // server.
        assertEquals(Arrays.asList("Kirim 1 Box", confirmed.get("box_detail").getAsString(), "BARU",
                confirmed.get("address_name").getAsString(), confirmed.get("address_detail").getAsString(),
                confirmed.getAsJsonObject("buyer").get("name").getAsString(),
                confirmed.getAsJsonObject("buyer").get("telephone").getAsString(), "Telepon", "Atur Waktu Pickup"),
                texts(detail.getWindow().getDecorView()));

        detail.findViewById(R.id.btn_pickup_time).performClick();
        // Accepting the date picker and then the time picker with their preset values is rejected
        // with a toast, and the pickup stays confirmed.
        clickDialogButton(ShadowDialog.getLatestDialog());
        clickDialogButton(ShadowDialog.getLatestDialog());
        assertEquals("Waktu yang dimasukkan tidak valid", lastToast());
        assertEquals("confirmed", pickup(112).status);

        detail.findViewById(R.id.btn_pickup_time).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `Calendar` months are zero-based, the same as `DatePickerDialog` expects, so they are
        // passed through unchanged.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        clickDialogButton(date);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        clickDialogButton(time);

        ViewPager pages = activity.findViewById(R.id.viewpager);
        // After scheduling, the pager moves to page 1, the own-pickups list, which must show the
        // pickup.
        waitFor("the Oleh Anda page with the pickup", () -> pages.getCurrentItem() == 1
                && rowTexts((RecyclerView) view(PickupListFragment.class, R.id.list)).contains(confirmed.get("address_name").getAsString()));
        assertFalse(detail.isShowing());
        assertEquals("assigned", pickup(112).status);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()), pickup(112).date);
        // Only hours and minutes are checked, because the seconds part is not set by the picker.
        assertTrue(pickup(112).time.startsWith("10:30:"));
        // With its only unscheduled pickup now assigned, the pending page reloads without the
        // label.
        waitFor("the pending page reloaded", () -> !shows(activity, "BELUM TERJADWAL"));
    }

    @Test
    public void theDetailCallButtonAsksForThePhonePermissionThenCalls() throws Exception {
        MainActivity activity = openPickupTab();
        String phone = first("pickup/pending/confirmed").getAsJsonObject("buyer").get("telephone").getAsString();
        row(PickupPendingFragment.class, R.id.rv_pending, 0).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.iv_call).performClick();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        idle();
        // Under Robolectric the permission request appears as a started activity with this action,
        // and no call is made.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(activity).getAction());

        grant(Manifest.permission.CALL_PHONE);
        // Granting is enough here; the second click calls at once without a permission result
        // callback.
        detail.findViewById(R.id.iv_call).performClick();
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    @Test
    public void olehAndaListsOwnPickupsByDateLoadsMoreRefreshesAndOpensTheDetail() throws Exception {
        // Schedules two more pickups two and three days ahead, so the own list fills a page of 5.
        schedule(101, 2, "10:00:00");
        schedule(102, 3, "10:00:00");
        MainActivity activity = openPickupTab();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = (RecyclerView) view(PickupListFragment.class, R.id.list);
        // Page 1 holds 5 pickups plus the more row.
        waitFor("five own pickups", () -> list.getAdapter().getItemCount() == 5 + 1);
        JsonObject earliest = first("pickup/self?page=1");
        Calendar now = Calendar.getInstance();
        assertTrue(rowTexts(list).containsAll(Arrays.asList(
                new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(now.getTime()).toUpperCase(), "HARI INI", "09:00")));
        // "08:00" is absent until pickup 103 is scheduled for tomorrow at 08:00 and the list is
        // refreshed.
        assertFalse(rowTexts(list).contains("08:00"));

        schedule(103, 1, "08:00:00");
        pullToRefresh(view(PickupListFragment.class, R.id.srl_refresh));
        waitFor("the refreshed list", () -> rowTexts(list).contains("08:00"));
        list.scrollToPosition(5);
        // After the refresh, page 2 adds one more pickup: 6 plus the more row.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 6 + 1);

        list.scrollToPosition(0);
        idle();
        row(PickupListFragment.class, R.id.list, 0).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row opens the earliest own pickup, passing its id as "order id" together with
        // the "my order" extra.
        assertEquals(earliest.get("id").getAsInt(), detail.getIntExtra("order id", 0));
        assertEquals("my order", detail.getStringExtra("my order"));
    }

    @Test
    public void olehMitraListsTheMitraPickupsWithTheirAgentAndOpensTheDetail() throws Exception {
        MainActivity activity = openPickupTab();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        JsonObject first = first("pickup/mitra?page=1");
        RecyclerView list = (RecyclerView) view(PickupMitraFragment.class, R.id.list);
        waitFor("the mitra pickups", () -> texts(list).contains(first.get("address_name").getAsString()));
        assertTrue(texts(row(PickupMitraFragment.class, R.id.list, 0)).containsAll(Arrays.asList("Agent:",
                first.getAsJsonObject("agent").get("name").getAsString())));

        row(PickupMitraFragment.class, R.id.list, 0).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(first.get("id").getAsInt(), detail.getIntExtra("order id", 0));
        // Mitra pickups open the same detail screen but with the "order mitra" extra.
        assertEquals("order mitra", detail.getStringExtra("order mitra"));
    }

    private static void waitForToasts(int count) {
        // Waits for an exact toast count, then settles so no pending work carries into the next
        // step.
        waitFor(count + " toasts", () -> ShadowToast.shownToastCount() == count);
        settle();
    }

    /** Own and mitra lists load their next page again after a refresh over a page not yet come and after a failed page. */
    @Test
    public void ownAndMitraListsPageOnAfterARefreshOverAPendingPageAndAFailedPage() throws Exception {
        // the seven open requests become pickups scheduled for this agent (3) and the other mitra agent (4)
        for (State.Pickup p : StubServer.state().pickups) {
            if (!"created".equals(p.status)) continue;
            p.status = "assigned";
            // For example, pickup 101 gets agent 2 and pickup 102 gets agent 1, so the open
            // requests are split between this agent and the other mitra agent.
            p.agent_id = p.id % 2 + 1;
            p.date = "2030-01-01";
            p.time = "10:00:00";
        }
        MainActivity activity = openPickupTab();
        for (Class<? extends Fragment> page : Arrays.asList(PickupListFragment.class, PickupMitraFragment.class)) {
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page == PickupListFragment.class ? 1 : 2);
            RecyclerView list = (RecyclerView) view(page, R.id.list);
            View refresh = view(page, R.id.srl_refresh);
            waitFor("page 1", () -> list.getAdapter().getItemCount() == 5 + 1);
            int toasts = ShadowToast.shownToastCount();
            StubServer.stop(); // the next page is asked for offline, then a refresh before its failure came
            swipeToEnd(list);
            pullToRefresh(refresh);
            // Two toasts arrive: one for the failed page request and one for the refresh made
            // while it was pending.
            waitForToasts(toasts + 2);
            StubServer.start();
            pullToRefresh(refresh);
            // An online refresh must end with the indicator off before paging is tried again.
            waitFor("the refresh", () -> !((SwipeRefreshLayout) refresh).isRefreshing());

            StubServer.stop(); // a failed next page is asked for again by the next swipe
            swipeToEnd(list);
            // A single further toast shows the offline page request failed.
            waitForToasts(toasts + 3);
            StubServer.start();
            swipeToEnd(list);
            // Once the server is back, the next swipe loads page 2 with one more pickup, 6 plus
            // the more row.
            waitFor("page 2 of " + page.getSimpleName(), () -> list.getAdapter().getItemCount() == 6 + 1);
        }
    }

    /** The next page of either pending list that failed offline is asked for again by its more row. */
    @Test
    public void pendingListsAskAgainForAFailedPage() throws Exception {
        // Adds five confirmed pickups 200–204 for agent 1, so with the one already confirmed the
        // unscheduled list has 6 pickups and needs a second page.
        for (int id = 200; id < 205; id++) {
            State.Pickup p = new State.Pickup();
            p.id = id;
            p.order_id = 12;
            p.status = "confirmed";
            p.confirmed_by = 1;
            StubServer.state().pickups.add(p);
        }
        MainActivity activity = openPickupTab();
        RecyclerView fresh = (RecyclerView) view(PickupPendingFragment.class, R.id.rv_pending_new);
        int toasts = ShadowToast.shownToastCount();
        StubServer.stop();
        // Position 5 of each pending list is its more row; both requests fail while the server is
        // stopped, giving two toasts.
        row(PickupPendingFragment.class, R.id.rv_pending_new, 5).performClick();
        row(PickupPendingFragment.class, R.id.rv_pending, 5).performClick();
        waitForToasts(toasts + 2);
        StubServer.start();
        row(PickupPendingFragment.class, R.id.rv_pending_new, 5).performClick();
        row(PickupPendingFragment.class, R.id.rv_pending, 5).performClick();
        // With the server back, clicking each more row again loads page 2: the new list reaches 7
        // plus its more row, and the unscheduled label counts all 6.
        waitFor("page 2 of the new requests", () -> fresh.getAdapter().getItemCount() == 7 + 1);
        waitFor("page 2 of the unscheduled", () -> shows(activity, "BELUM TERJADWAL (6)"));
    }
}
