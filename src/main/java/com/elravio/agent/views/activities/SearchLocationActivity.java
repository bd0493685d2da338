/*
 * Lets the user pick a place and returns it to the caller as a Location extra under
 * K.LOCATION_REQUEST with RESULT_OK. On create it builds a bias rectangle, a Places autocomplete
 * adapter filtered by country, and a list of recent picks; typing in the action-bar SearchView
 * filters the suggestions and swaps them in for the recent list. Tapping a suggestion asks the
 * Places Geo Data API for details, looks up an Address for the coordinates through getAreaName,
 * and either finishes with the result or first sends the user to ManualLocationActivity. The
 * K.DESTINATION_LOCATION_REQUEST extra, read in several places, selects location or destination
 * mode, which changes the country filter and which recent list is read and saved.
 */
package com.elravio.agent.views.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.databinding.ActivitySearchLocationBinding;
import com.elravio.agent.models.Location;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.adapters.LocationAdapter;
import com.elravio.agent.views.adapters.PlaceAutoCompleteAdapter;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Locale;

public class SearchLocationActivity extends BaseActivity implements LocationAdapter.LocationAdapterInterface {
	/**
	 * Log tag used by the suggestion click and the place-details callback.
	 */
	public static final String TAG = "SearchLocationAct";

	/* --- Widgets --- */
	ActivitySearchLocationBinding mBinding;

	/* --- Members --- */
	private PlaceAutoCompleteAdapter mAdapter;
	/**
	 * Recent picks shown in rvRecentLocation; taps on its entries come back through onItemClicked.
	 */
	LocationAdapter lLocationAdapter;

	/**
	 * Set once in initUI; used for the autocomplete filter in location mode and as the country
	 * code of the fallback Address built in the place-details callback.
	 */
	String countryCode;

	/* --- OTHER METHOD --- */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil
				.setContentView(this, R.layout.activity_search_location);

		// initUI creates mAdapter, which the suggestion click listener and the query listener both
		// read later.
		initUI();
		initEvent();
	}

	private void initUI() {
		setTitle(S.empty);

		LatLngBounds bounds;

		// The bias rectangle spans 5 degrees each way from the last known position, e.g. latitude
		// 10 and longitude 20 give corners (5, 15) and (15, 25).
		if (app.latitude != null && app.longitude != null) {
			bounds = new LatLngBounds(
					new LatLng(app.latitude - 5, app.longitude - 5),
					new LatLng(app.latitude + 5, app.longitude + 5));
		} else {
			// Without a known position both corners are the same point from K, so the bounds
			// collapse to a single point.
			bounds = new LatLngBounds(new LatLng(K.bounds_latitude, K.bounds_longitude),
					new LatLng(K.bounds_latitude, K.bounds_longitude));
		}

		// The autocomplete adapter and the place-details request both use mGoogleApiClient, so it
		// is built here when it is still null.
		if (mGoogleApiClient == null) {
			buildGoogleApiClient(1);
		}

		// Destination mode uses this filter, so its suggestions stay in K.COUNTRY_CODE_INDONESIA
		// whatever the user's own country is.
		AutocompleteFilter typeFilter = new AutocompleteFilter.Builder().setCountry(K.COUNTRY_CODE_INDONESIA)
				.build();

		// The country for location mode comes from the stored profile first, then the registration
		// extra, then the upper-cased getCountryCodeName result.
		if (DataManager.getUserProfileLocal() != null) {
			countryCode = DataManager.getUserProfileLocal().owner.country.code;
		} else if (getIntent().getStringExtra(K.register_country_id) != null) {
			countryCode = getIntent().getStringExtra(K.register_country_id);
		} else {
			countryCode = getCountryCodeName().toUpperCase();
		}

		AutocompleteFilter countryFilter = new AutocompleteFilter.Builder()
				.setCountry(countryCode).build();

		// The default 0 means location mode: user-country suggestions and the recent-location
		// list; any non-zero value means destination mode with the recent-destination list.
		if (getIntent().getIntExtra(K.DESTINATION_LOCATION_REQUEST, 0) == 0) {
			mAdapter = new PlaceAutoCompleteAdapter(this, mGoogleApiClient,
					bounds, countryFilter);
			lLocationAdapter = new LocationAdapter(
					DataManager.getRecentLocation(),
					this);
		} else {
			mAdapter = new PlaceAutoCompleteAdapter(this, mGoogleApiClient,
					bounds, typeFilter);
			lLocationAdapter = new LocationAdapter(
					DataManager.getRecentDestination(),
					this);
		}

		mBinding.lvLocation.setAdapter(mAdapter);

		mBinding.rvRecentLocation
				.setLayoutManager(new LinearLayoutManager(this));
		mBinding.rvRecentLocation.setAdapter(lLocationAdapter);

		// The recent list appears only when it has entries and isUserAuthenticated is true;
		// otherwise it stays hidden even with saved entries.
		if (lLocationAdapter.getItemCount() == 0 || !isUserAuthenticated()) {
			mBinding.llRecent.setVisibility(View.GONE);
		} else {
			mBinding.llRecent.setVisibility(View.VISIBLE);
		}
	}

	private void initEvent() {
		mBinding.lvLocation.setOnItemClickListener(mAutocompleteClickListener);
	}

	/* --- OPTION MENU --- */
	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_menu, menu);

		MenuItem item = menu.findItem(R.id.action_search);
		// The SearchView is the action view of the search menu item, so it exists only after the
		// menu is inflated.
		SearchView searchView = (SearchView) MenuItemCompat
				.getActionView(item);

		// Searchable config
		SearchManager searchManager = (SearchManager) getSystemService(
				Context.SEARCH_SERVICE);

		searchView.setSearchableInfo(
				searchManager.getSearchableInfo(getComponentName()));
		// Not iconified, so the field shows open, and requestFocus puts the cursor in it straight
		// away.
		searchView.setIconifiedByDefault(false);
		searchView.requestFocus();

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			// Returning false leaves submit to the SearchView's default handling; selection
			// happens only by tapping a suggestion.
			@Override public boolean onQueryTextSubmit(String s) {
				return false;
			}

			// Each change refilters the suggestions; a non-empty query shows them and hides
			// recents, while an empty query hides them and restores recents under the same rule as
			// initUI.
			@Override public boolean onQueryTextChange(String s) {
				mAdapter.getFilter().filter(s);

				if (s.length() > 0) {
					mBinding.llRecent.setVisibility(View.GONE);
					mBinding.lvLocation.setVisibility(View.VISIBLE);
				} else {
					mBinding.llRecent.setVisibility(
							(lLocationAdapter.getItemCount() > 0
									&& isUserAuthenticated()) ?
									View.VISIBLE : View.GONE);
					mBinding.lvLocation.setVisibility(View.GONE);
				}

				return false;
			}
		});

		if (getSupportActionBar() != null) {
			ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		}
		// The magnifier icon inside the SearchView is cleared and hidden.
		ImageView searchIcon = searchView
				.findViewById(R.id.search_mag_icon);
		searchIcon.setImageDrawable(null);
		searchIcon.setVisibility(View.GONE);

		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Request I.STATE_CITY_REQUEST is the manual-entry screen started from the place callback. This screen stays
	 * open unless that screen returns RESULT_OK.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == RESULT_OK) {

			if (requestCode == I.STATE_CITY_REQUEST) {
				Intent i = new Intent();
				Location location = data
						.getParcelableExtra(K.LOCATION_REQUEST);

				// Saved with the same rule as the place callback: only when the Location has an
				// address and the user is authenticated, into the list for the current mode.
				if (location.address != null && isUserAuthenticated()) {
					if (getIntent().getIntExtra(K.DESTINATION_LOCATION_REQUEST, 0) == 0) {
						DataManager.saveRecentLocation(location);
					} else {
						DataManager.saveRecentDestination(location);
					}
				}

				// The Location completed on the manual screen is passed on to this activity's
				// caller.
				i.putExtra(K.LOCATION_REQUEST, location);
				setResult(RESULT_OK, i);
				finish();
			}
		}
	}

	/* --- GOOGLE PLACES SERVICES --- */
	private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
		@Override public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			/*
			 * Retrieve the place ID of the selected item from the Adapter. The
			 * adapter stores each Place suggestion in a AutocompletePrediction
			 * from which we read the place ID and title.
			 */
			final AutocompletePrediction item = mAdapter.getItem(position);
			// position indexes the adapter's current filtered predictions, so the tapped row maps
			// to its place ID.
			final String placeId = item.getPlaceId();
			final CharSequence primaryText = item.getPrimaryText(null);

			Log.i(TAG, "Autocomplete item selected: " + primaryText);

			/*
			 * Issue a request to the Places Geo Data API to retrieve a Place
			 * object with additional details about the place.
			 */
			PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
					.getPlaceById(mGoogleApiClient, placeId);

			// The lookup is asynchronous; mUpdatePlaceDetailsCallback continues the flow when the
			// details arrive.
			placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
		}
	};
	/**
	 * Callback for results from a Places Geo Data API query that returns the
	 * first place result as the selected location.
	 */
	private ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>() {
		@Override public void onResult(PlaceBuffer places) {
			// On failure the buffer is released and nothing else happens, so the screen stays open
			// for another pick.
			if (!places.getStatus().isSuccess()) {
				// Request did not complete successfully
				Log.e(TAG,
						"Place query did not complete. Error: " + places
								.getStatus().toString());
				places.release();
				return;
			}
			// Get the Place object from the buffer.
			final Place place = places.get(0);

			// Coordinates of the first place result are used to look up an Address through
			// getAreaName.
			double latitude = place.getLatLng().latitude;
			double longitude = place.getLatLng().longitude;

			Address address = getAreaName(latitude, longitude);

			// When no Address is found, a bare one is built holding only the coordinates and a
			// country code: the user's code in location mode, K.COUNTRY_CODE_INDONESIA in
			// destination mode.
			if (address == null) {
				address = new Address(Locale.getDefault());

				if (getIntent().getIntExtra(K.DESTINATION_LOCATION_REQUEST, 0) == 0) {
					address.setCountryCode(countryCode);
				} else {
					address.setCountryCode(K.COUNTRY_CODE_INDONESIA);
				}

				address.setLatitude(latitude);
				address.setLongitude(longitude);
			}

			// Combines the place name and formatted address from Places with the Address found or
			// built above.
			Location location = new Location(place.getName(),
					place.getAddress(), address);

			// When city, state or country is missing, the user completes it on the manual screen.
			// The result returns through onActivityResult with request I.STATE_CITY_REQUEST, and this activity stays
			// open meanwhile.
			if (location.getCity() == null || location.getState() == null
					|| location.getCountry() == null) {
				Intent intent = new Intent(SearchLocationActivity.this,
						ManualLocationActivity.class);
				intent.putExtra(K.LOCATION_REQUEST, location);
				startActivityForResult(intent, I.STATE_CITY_REQUEST);

				Log.i(TAG,
						"Place details received: "
								+ place.getName());
				// The buffer is released on this path too, after its last use in the log line
				// above.
				places.release();

				return;
			}

			// A complete location is saved to the current mode's recent list when it has an
			// address and the user is authenticated, then returned with RESULT_OK.
			Intent i = new Intent();
			i.putExtra(K.LOCATION_REQUEST, location);

			if (location.address != null && isUserAuthenticated()) {
				if (getIntent().getIntExtra(K.DESTINATION_LOCATION_REQUEST, 0) == 0) {
					DataManager.saveRecentLocation(location);
				} else {
					DataManager.saveRecentDestination(location);
				}
			}

			setResult(RESULT_OK, i);

			Log.i(TAG, "Place details received: " + place.getName());

			places.release();

			finish();
		}
	};

	/**
	 * A tapped recent entry is returned as it is, with no Places lookup and no second save.
	 */
	@Override public void onItemClicked(Location location) {
		Intent i = new Intent();

		i.putExtra(K.LOCATION_REQUEST, location);

		setResult(RESULT_OK, i);

		finish();
	}
}
