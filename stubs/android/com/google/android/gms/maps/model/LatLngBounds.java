package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' LatLngBounds (play-services-maps, not served here): a box of two corners. */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
