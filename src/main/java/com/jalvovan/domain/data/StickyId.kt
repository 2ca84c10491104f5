/*
 * Wraps an Int sticky id in a zero-cost type that Android can write to a Parcel.
 */
package com.jalvovan.domain.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class StickyId(val value: Int): Parcelable
