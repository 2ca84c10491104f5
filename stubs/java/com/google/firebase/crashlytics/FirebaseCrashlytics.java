// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics, a crash-reporting service: nothing is
// sent anywhere. The user id is kept and each recorded exception is written to the Android log with it.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal (user " + userId + ")", throwable);
    }
}
