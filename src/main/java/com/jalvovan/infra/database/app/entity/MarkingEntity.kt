package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of

data class MarkingEntity(
    val systemCode: String,
    val productKey: String,
    val uid: String,
    val spanId: String,
    val text: String,
    val color: String,
    val date: String,
) {
    /**
     * name is null because this row has no joined page name; use MarkingJoinContentsEntity
     * for that.
     */
    fun toModel() = Marker(
        bookId = BookId.of(productKey),
        uid = uid,
        spanId = SpanId(value = spanId),
        text = text,
        color = color,
        date = date,
        name = null,
    )
}
