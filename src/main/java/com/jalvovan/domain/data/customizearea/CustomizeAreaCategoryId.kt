/*
 * Wraps an Int category ID in an inline value class that can be parcelled.
 */
package com.jalvovan.domain.data.customizearea

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * カスタマイズエリア供給データカテゴリID
 */
@Parcelize
@JvmInline
value class CustomizeAreaCategoryId(val value: Int) : Parcelable {
    /**
     * Prints just the number, e.g. "4133", instead of the value class's default
     * "CustomizeAreaCategoryId(value=4133)" form.
     */
    override fun toString(): String {
        return value.toString()
    }

    companion object {
        val pointExpirationModalForDCF = CustomizeAreaCategoryId(4133)
        val pointExpirationModalForNonDCF = CustomizeAreaCategoryId(4134)
    }
}
