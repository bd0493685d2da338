package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for the Fabric SDK's entry point (not served here): starts nothing. */
public final class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
