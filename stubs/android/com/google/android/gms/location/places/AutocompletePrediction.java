package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

/** Stand-in for Google Places' AutocompletePrediction (play-services-places, not served here). */
public interface AutocompletePrediction {
    String getPlaceId();

    /** The place's name. The style is not applied. */
    CharSequence getPrimaryText(CharacterStyle matchStyle);

    /** The place's address. The style is not applied. */
    CharSequence getSecondaryText(CharacterStyle matchStyle);

    /** Name and address. The style is not applied. */
    CharSequence getFullText(CharacterStyle matchStyle);
}
