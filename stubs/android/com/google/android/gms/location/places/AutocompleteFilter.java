/*
 * Keeps only a country; the library's filter also has a place type filter.
 */
package com.google.android.gms.location.places;

/** Stand-in for Google Places' AutocompleteFilter (play-services-places, not served here): a country. */
public final class AutocompleteFilter {
    final String country;

    private AutocompleteFilter(String country) {
        this.country = country;
    }

    public static final class Builder {
        private String country;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
