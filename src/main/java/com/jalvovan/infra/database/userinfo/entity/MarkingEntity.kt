/*
 * Holds one stored marking row and converts it to a Marker.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId

data class MarkingEntity(

    val appId: String,

    val uid: String,

    val spanId: String,

    val text: String?,

    val color: String?,

    val date: String?,
) {
    /**
     * Null text, color or date become empty strings, name stays null because this row carries
     * none, and appId goes through BookId.of.
     */
    fun toModel(): Marker {
        return Marker(
            bookId = BookId.of(appId),
            uid = uid,
            spanId = SpanId(spanId),
            text = text.orEmpty(),
            color = color.orEmpty(),
            date = date.orEmpty(),
            name = null,
        )
    }
}
