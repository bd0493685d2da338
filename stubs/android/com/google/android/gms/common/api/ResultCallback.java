package com.google.android.gms.common.api;

/** Stand-in for Play services' ResultCallback (play-services-base, not served here). */
public interface ResultCallback<R> {
    void onResult(R result);
}
