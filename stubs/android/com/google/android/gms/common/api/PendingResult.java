package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/** Stand-in for Play services' PendingResult (play-services-base, not served here): a result known at once. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await(long time, TimeUnit unit) {
        return result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
