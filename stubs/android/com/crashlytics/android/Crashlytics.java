package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** Stand-in for Crashlytics (Fabric's crash reporter, not served here): reports nothing. */
public class Crashlytics extends Kit {
}
