/*
 * Parcelable inline wrapper around a folder identifier string.
 */
package com.jalvovan.domain.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class FolderId(val value: String) : Parcelable {

    /**
     * Yields the bare identifier string.
     */
    override fun toString(): String {
        return value
    }
}
