/*
 * Passes user ids and caught exceptions straight to an injected Crashlytics instance; the only
 * added logic is the null handling for the user id.
 */
package com.jalvovan.infra.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Wrapper fino para Firebase Crashlytics.
 */
class CrashlyticsClient(
    private val crashlytics: FirebaseCrashlytics
) {

    fun setUserId(userId: String?) {
        // A null id is sent as an empty string.
        crashlytics.setUserId(userId ?: "")
    }

    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
