/*
 * Searches match only these nine entries, so a query for any other place finds nothing, unlike
 * Google's service. The first entry sits at the point the start tests report as the device
 * location.
 */
package com.google.android.gms.location.places;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Google Places' Places entry point (play-services-places, not served here). Google's
 * place search is replaced by the fixed list below (id, name, address, country code, lat, lng).
 */
public final class Places {
    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    static final List<PlaceEntry> PLACES = Arrays.asList(
            new PlaceEntry("monas", "Monumen Nasional", "Gambir, Jakarta Pusat, DKI Jakarta, Indonesia", "ID", -6.1754, 106.8272),
            new PlaceEntry("grand_indonesia", "Grand Indonesia", "Jl. M.H. Thamrin No. 1, Jakarta Pusat, DKI Jakarta, Indonesia", "ID", -6.1951, 106.8219),
            new PlaceEntry("gedung_sate", "Gedung Sate", "Jl. Diponegoro No. 22, Bandung, Jawa Barat, Indonesia", "ID", -6.9025, 107.6188),
            new PlaceEntry("tugu_pahlawan", "Tugu Pahlawan", "Jl. Pahlawan, Surabaya, Jawa Timur, Indonesia", "ID", -7.2458, 112.7378),
            new PlaceEntry("malioboro", "Malioboro", "Jl. Malioboro, Yogyakarta, DI Yogyakarta, Indonesia", "ID", -7.7926, 110.3658),
            new PlaceEntry("pantai_kuta", "Pantai Kuta", "Kuta, Badung, Bali, Indonesia", "ID", -8.7180, 115.1686),
            new PlaceEntry("petronas", "Menara Petronas", "Kuala Lumpur City Centre, 50088 Kuala Lumpur, Malaysia", "MY", 3.1579, 101.7116),
            new PlaceEntry("marina_bay_sands", "Marina Bay Sands", "10 Bayfront Avenue, Singapore 018956", "SG", 1.2834, 103.8607),
            new PlaceEntry("victoria_park", "Victoria Park", "Causeway Bay, Hong Kong", "HK", 22.2820, 114.1880));

    private Places() {
    }
}
