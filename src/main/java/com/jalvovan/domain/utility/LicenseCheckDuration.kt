/*
 * Fixed thirty-day Duration, built with kotlin.time from a whole-day count.
 */
package com.jalvovan.domain.utility

import kotlin.time.DurationUnit
import kotlin.time.toDuration

val LICENSE_CHECK_DURATION = 30.toDuration(DurationUnit.DAYS)
