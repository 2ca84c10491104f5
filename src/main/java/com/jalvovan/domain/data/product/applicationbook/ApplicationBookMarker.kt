/*
 * Holds one coloured marker on a span of a book, with its product name, optional page title and
 * marked text.
 */
package com.jalvovan.domain.data.product.applicationbook

import android.os.Parcelable
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.book.AppBookId
import kotlinx.parcelize.Parcelize

data class ApplicationBookMarker(
    val bookId: AppBookId,
    val uid: String,
    val spanId: SpanId,
    val productName: String,
    val pageTitle: String?,
    val targetText: String,
    val color: Color
) {
    /**
     * Only this enum is made Parcelable; the enclosing marker class itself implements no
     * Parcelable.
     */
    @Parcelize
    enum class Color : Parcelable {
        BLUE,
        GREEN,
        PURPLE,
        RED,
        YELLOW;

        companion object
    }
}
