/*
 * Wraps an Int group ID as a parcelable inline value class whose toString gives only the number.
 */
package com.jalvovan.domain.data.customizearea

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * カスタマイズエリア供給データグループID
 */
@Parcelize
@JvmInline
value class CustomizeAreaGroupId(val value: Int) : Parcelable {
    override fun toString(): String {
        return value.toString()
    }
}
