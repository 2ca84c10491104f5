/*
 * Lists book states, each paired with a fixed camelCase string exposed through its value field.
 */
package com.jalvovan.domain.eop

enum class BookStatus(val value: String) {
    AVAILABLE("available"),
    FAILED_TO_CHECK_LICENSE("failedToCheckLicense"),
    NOT_AVAILABLE("notAvailable"),
    NOT_IN_DEVICE("notInDevice"),
    TRIAL_EXPIRED("trialExpired")
}
