package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Google Places' GeoDataApi (play-services-places, not served here). Answers from
 * {@link Places#PLACES} instead of Google's server.
 */
public final class GeoDataApi {
    GeoDataApi() {
    }

    /**
     * The places of the filter's country (any country without one) whose name or address contains
     * the query, ignoring case. The bounds only bias the real service's order and are not used.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client,
            String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (PlaceEntry p : Places.PLACES) {
            boolean inCountry = filter == null || filter.country == null || filter.country.equalsIgnoreCase(p.country);
            if (!q.isEmpty() && inCountry && (p.name.toLowerCase(Locale.ROOT).contains(q)
                    || p.address.toLowerCase(Locale.ROOT).contains(q))) {
                found.add(p);
            }
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(found));
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            for (PlaceEntry p : Places.PLACES) if (p.id.equals(id)) found.add(p);
        }
        return new PendingResult<>(new PlaceBuffer(found));
    }
}
