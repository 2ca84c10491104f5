/*
 * Wraps a marking row together with a joined name and converts both into one Marker.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId

data class MarkingJoinContentsEntity(
    val marking: MarkingEntity,

    val name: String?,
) {
    /**
     * Same mapping as MarkingEntity.toModel, except the joined name is passed through, so a
     * missing name stays null instead of becoming empty.
     */
    fun toModel(): Marker {
        return Marker(
            bookId = BookId.of(marking.appId),
            uid = marking.uid,
            spanId = SpanId(marking.spanId),
            text = marking.text.orEmpty(),
            color = marking.color.orEmpty(),
            date = marking.date.orEmpty(),
            name = name,
        )
    }
}
