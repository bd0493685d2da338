package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' Marker (play-services-maps, not served here): a marker on a GoogleMap. */
public final class Marker {
}
