/*
 * One fixed place that serves as both Place and AutocompletePrediction; getFullText joins the name
 * and address with a comma.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.maps.model.LatLng;

/** One place of the Places stand-in's list: both the Place and its autocomplete prediction. */
final class PlaceEntry implements Place, AutocompletePrediction {
    final String id, name, address, country;
    private final LatLng latLng;

    PlaceEntry(String id, String name, String address, String country, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.country = country;
        this.latLng = new LatLng(latitude, longitude);
    }

    @Override public String getId() { return id; }
    @Override public CharSequence getName() { return name; }
    @Override public CharSequence getAddress() { return address; }
    @Override public LatLng getLatLng() { return latLng; }
    @Override public String getPlaceId() { return id; }
    @Override public CharSequence getPrimaryText(CharacterStyle matchStyle) { return name; }
    @Override public CharSequence getSecondaryText(CharacterStyle matchStyle) { return address; }
    @Override public CharSequence getFullText(CharacterStyle matchStyle) { return name + ", " + address; }
}
