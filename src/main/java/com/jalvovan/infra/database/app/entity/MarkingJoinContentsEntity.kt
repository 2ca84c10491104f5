/*
 * Pairs a marking row with a joined name and maps it to one of two domain models. One is a general
 * Marker that keeps color and date as raw strings. The other is an ApplicationBookMarker, which
 * also takes a page title and converts the color.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.infra.ext.domain.data.product.applicationbook.of

data class MarkingJoinContentsEntity(
    val marking: MarkingEntity,
    val name: String,
) {
    /**
     * Color and date stay raw strings; the joined name becomes name.
     */
    fun toModel() = Marker(
        bookId = BookId.of(marking.productKey),
        uid = marking.uid,
        spanId = SpanId(value = marking.spanId),
        text = marking.text,
        color = marking.color,
        date = marking.date,
        name = name,
    )

    /**
     * The id is built directly as AppBookId, the joined name becomes productName, and the text
     * becomes targetText. The color string goes through ApplicationBookMarker.Color.of, and the
     * method declares UnknownColor to callers. The date and systemCode are not carried over, and
     * pageTitle may be null.
     */
    @Throws(AppException.Marker.UnknownColor::class)
    fun toModel(pageTitle: String?) = ApplicationBookMarker(
        bookId = AppBookId(marking.productKey),
        uid = marking.uid,
        spanId = SpanId(value = marking.spanId),
        productName = name,
        pageTitle = pageTitle,
        targetText = marking.text,
        color = ApplicationBookMarker.Color.of(color = marking.color),
    )
}
