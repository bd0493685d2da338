/*
 * Robolectric tests of the location screens. They cover the place search with its recent list, the
 * manual state-and-city picker, and the nearest-agents map. A shadowed Geocoder stands in for the
 * device's reverse geocoding: each test puts the areas it wants into DeviceGeocoder.areas, and the
 * list is reset after each test. Predictions, regions and agents come from the stub server.
 * Results are read from the Location each screen sets as its RESULT_OK extra under
 * "LOCATION_REQUEST". Spinner selections are made through choose so that selection callbacks and
 * the requests they start have settled before the test goes on.
 */
package com.elravio.agent;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.elravio.agent.models.Location;
import com.elravio.agent.viewmodels.AgentViewModel;
import com.elravio.agent.views.activities.ManualLocationActivity;
import com.elravio.agent.views.activities.NearestAgentActivity;
import com.elravio.agent.views.activities.SearchLocationActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching a place, choosing state and city by hand, and the nearest-agents map. */
@Config(shadows = LocationTest.DeviceGeocoder.class)
public class LocationTest extends TestSupport {

    /** The device geocoder: answers the areas a test gives it, for any position. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static and shared by every shadow instance. Each test appends the areas it needs, and
         * forgetAreas swaps in a new list afterwards.
         */
        static List<Address> areas = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns the whole list whatever the coordinates or maxResults, as the same list
            // object.
            return areas;
        }
    }

    @After
    public void forgetAreas() {
        // Replaced with a new list rather than cleared, so no test sees areas added by an earlier
        // one.
        DeviceGeocoder.areas = new ArrayList<>();
    }

    /**
     * Maps onto Address fields: city goes into the sub-admin area and state into the admin area,
     * which the tests later read back as Location city and state.
     */
    private static Address area(String locality, String city, String state, String country, String code) {
        Address a = new Address(Locale.getDefault());
        a.setLocality(locality);
        a.setSubAdminArea(city);
        a.setAdminArea(state);
        a.setCountryName(country);
        a.setCountryCode(code);
        return a;
    }

    private static SearchLocationActivity openSearch(Intent intent) {
        // Sets the component on the caller's intent, so its extras such as "destination" or
        // "country_id" are kept.
        return Robolectric.buildActivity(SearchLocationActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), SearchLocationActivity.class)).setup().get();
    }

    /** Types into the toolbar's search field and waits for the predictions list. */
    private static List<String> type(Activity activity, String query) {
        // The search field lives in the toolbar menu, which may not exist right after setup, so
        // the test waits for it.
        waitFor("the search field", () -> first(activity.getWindow().getDecorView(), SearchView.class) != null);
        // Passing false only changes the query text; the predictions still load as the user types.
        first(activity.getWindow().getDecorView(), SearchView.class).setQuery(query, false);
        ListView predictions = activity.findViewById(R.id.lv_location);
        // Names are read from the laid-out rows, not from the adapter, so the test waits for both.
        waitFor("the predictions", () -> predictions.getAdapter().getCount() > 0 && predictions.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        // Only laid-out rows are counted, and each row's first text is taken as its name.
        for (int i = 0; i < predictions.getChildCount(); i++) names.add(texts(predictions.getChildAt(i)).get(0));
        return names;
    }

    private static void pick(Activity activity, String name) {
        ListView predictions = activity.findViewById(R.id.lv_location);
        for (int i = 0; i < predictions.getChildCount(); i++) {
            if (texts(predictions.getChildAt(i)).get(0).equals(name)) {
                // The position is passed as both position and id, through the list's normal
                // item-click path as a tap would.
                predictions.performItemClick(predictions.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        // Fails the test at once instead of leaving it waiting for a result that never comes.
        throw new AssertionError("no prediction " + name);
    }

    /**
     * Requires that the screen finished with RESULT_OK, then returns the Location it put under
     * "LOCATION_REQUEST".
     */
    private static Location result(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableExtra("LOCATION_REQUEST");
    }

    @Test
    public void searchADestinationReturnsItAndOffersItAgainAsRecent() {
        loginAgent();
        DeviceGeocoder.areas.add(area("Gambir", "Jakarta Pusat", "DKI Jakarta", "Indonesia", "ID"));
        SearchLocationActivity search = openSearch(new Intent().putExtra("destination", 78));
        // Hidden while no place has been chosen before.
        assertFalse(search.findViewById(R.id.ll_recent).isShown());

        // The query "a" returns these six predictions in the stub server's order.
        assertEquals(Arrays.asList("Monumen Nasional", "Grand Indonesia", "Gedung Sate", "Tugu Pahlawan", "Malioboro", "Pantai Kuta"),
                type(search, "a"));
        pick(search, "Monumen Nasional");
        Location picked = result(search);
        // The address detail joins the geocoded locality, city, state and country with ", ". City
        // and state come from the sub-admin and admin areas set in area().
        assertEquals(Arrays.asList("Monumen Nasional", "Gambir, Jakarta Pusat, DKI Jakarta, Indonesia", "Jakarta Pusat", "DKI Jakarta", "Indonesia"),
                Arrays.asList(picked.getName(), picked.getAddressDetail(), picked.getCity(), picked.getState(), picked.getCountry()));

        SearchLocationActivity again = openSearch(new Intent().putExtra("destination", 78));
        // The place picked above is offered again as the only recent entry, and tapping that row
        // returns it with its city and state.
        assertTrue(again.findViewById(R.id.ll_recent).isShown());
        RecyclerView recent = again.findViewById(R.id.rv_recent_location);
        assertEquals(1, recent.getAdapter().getItemCount());
        View row = rowView(recent, 0);
        assertEquals("Monumen Nasional", texts(row).get(0));
        row.performClick();
        Location tapped = result(again);
        assertEquals(Arrays.asList("Monumen Nasional", "Jakarta Pusat", "DKI Jakarta"),
                Arrays.asList(tapped.getName(), tapped.getCity(), tapped.getState()));
    }

    @Test
    public void anAddressAbroadWithoutStateOrCityOpensManualLocation() {
        // No geocoder area is given and no one is logged in, so the picked place has a country
        // code but no state or city.
        SearchLocationActivity search = openSearch(new Intent().putExtra("country_id", "MY"));
        assertEquals(Arrays.asList("Menara Petronas"), type(search, "a"));
        pick(search, "Menara Petronas");

        // Missing state and city send the user to ManualLocationActivity for a result, and the
        // search screen stays open.
        ShadowActivity.IntentForResult manual = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(ManualLocationActivity.class.getName(), manual.intent.getComponent().getClassName());
        assertFalse(search.isFinishing());
        Location location = manual.intent.getParcelableExtra("LOCATION_REQUEST");
        assertEquals(Arrays.asList("Menara Petronas", "MY", null), Arrays.asList(location.getName(), location.getCountryCode(), location.getCity()));

        location.setState("Selangor");
        location.setCity("Shah Alam");
        // Plays the manual screen's answer back to the search screen, which then finishes with the
        // location as completed there.
        shadowOf(search).receiveResult(manual.intent, Activity.RESULT_OK, new Intent().putExtra("LOCATION_REQUEST", location));
        assertEquals("Shah Alam", result(search).getCity());
    }

    private static ManualLocationActivity openManual(String countryCode) {
        // An Address carrying only a country code, so the manual screen has to load that country's
        // regions itself.
        Address bare = new Address(Locale.getDefault());
        bare.setCountryCode(countryCode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualLocationActivity.class)
                .putExtra("LOCATION_REQUEST", new Location("Menara Petronas", "Kuala Lumpur City Centre", bare));
        ManualLocationActivity manual = Robolectric.buildActivity(ManualLocationActivity.class, intent).setup().get();
        Spinner states = manual.findViewById(R.id.sp_state);
        // The adapter starts with one prompt entry, so more than one means the states have
        // arrived.
        waitFor("the states", () -> states.getAdapter().getCount() > 1);
        return manual;
    }

    private static List<String> entries(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return out;
    }

    /** Picks a spinner entry once every request is answered: a spinner may report one pick twice. */
    private static void choose(Spinner spinner, int position) {
        // Waits until pending requests are answered so that an earlier load cannot overwrite the
        // spinner after this pick.
        answered();
        spinner.setSelection(position);
        settle();
        settle();
    }

    @Test
    public void manualStateAndCityAreLoadedChosenAndReturned() {
        ManualLocationActivity manual = openManual("MY");
        Spinner states = manual.findViewById(R.id.sp_state), cities = manual.findViewById(R.id.sp_city);
        // Position 0 is the prompt, so position 2 picks Selangor.
        assertEquals(Arrays.asList("Pilih State/Region/Province", "Kuala Lumpur", "Selangor"), entries(states));
        // Submit stays disabled until both a state and a city are chosen.
        assertFalse(manual.findViewById(R.id.btn_submit).isEnabled());

        choose(states, 2);
        // Settles on every poll, because the cities request starts from the selection callback.
        waitFor("the cities", () -> {
            settle();
            return cities.getAdapter().getCount() > 1;
        });
        // Position 2 of this list is Petaling Jaya, which is what the returned Location carries.
        assertEquals(Arrays.asList("Pilih District/City", "Shah Alam", "Petaling Jaya"), entries(cities));
        assertFalse(manual.findViewById(R.id.btn_submit).isEnabled());

        choose(cities, 2);
        waitFor("submit enabled", () -> {
            settle();
            return manual.findViewById(R.id.btn_submit).isEnabled();
        });
        manual.findViewById(R.id.btn_submit).performClick();
        Location location = result(manual);
        assertEquals(Arrays.asList("Selangor", "Petaling Jaya", "MY"), Arrays.asList(location.getState(), location.getCity(), location.getCountryCode()));
    }

    @Test
    public void aFailedCityLoadShowsTheMessageAndCloses() {
        ManualLocationActivity manual = openManual("MY");
        // With Selangor removed from the stub's places, the region lookup for that pick fails.
        StubServer.state().places.removeIf(p -> p.name.equals("Selangor"));
        choose(manual.findViewById(R.id.sp_state), 2);
        waitFor("the screen closed", manual::isFinishing);
        // The failure is shown as a toast and the screen closes with RESULT_CANCELED.
        assertEquals("Wilayah tidak ditemukan", lastToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(manual).getResultCode());
    }

    @Test
    public void nearestAgentsShowsTheMapMarkersAndTheSliderPages() {
        NearestAgentActivity map = Robolectric.buildActivity(NearestAgentActivity.class).setup().get();
        View area = map.getSupportFragmentManager().findFragmentById(R.id.f_map).getView();
        // The map view's texts are the two marker positions in order, and the second child is the
        // marker whose click shows the toast.
        assertEquals(Arrays.asList("0.0, 0.0", "10.0, 40.0"), texts(area));
        ((ViewGroup) area).getChildAt(1).performClick();
        assertEquals("Marker Clicked", lastToast());

        ViewPager slider = map.findViewById(R.id.vp_agent_slider);
        // The agent slider has three pages.
        assertEquals(3, slider.getAdapter().getCount());
        // A freshly constructed AgentViewModel gives the name, distance and address the first page
        // is expected to show, followed by the button text.
        AgentViewModel agent = new AgentViewModel();
        assertEquals(Arrays.asList(agent.getName(), agent.getDistance(), agent.getAddress(), "Arah"), texts(slider.getChildAt(0)));
    }
}
