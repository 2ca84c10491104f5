/*
 * Converts a stored sticky row, where every column may be null, into the Sticky domain model.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId

data class StickyEntity(
    val id: Int?,
    val productKey: String?,
    val page: String?,
    val nombre: String?,
    val name: String?,
    val title: String?,
    val text: String?,
    val color: String?,
    val x: String?,
    val y: String?,
    val cDate: String?,
    val uDate: String?,
    val stickyOrder: Int?
) {
    /**
     * Each null gets a default: a missing id becomes StickyId(0) and null strings become empty, so
     * BookId.of gets an empty key when productKey is null. Name, title and text fill productName,
     * pageTitle and stickyText, and stickyOrder is not carried over.
     */
    fun toModel() = Sticky(
        id = StickyId(id ?: 0),
        bookId = BookId.of(productKey.orEmpty()),
        page = page.orEmpty(),
        nombre = nombre.orEmpty(),
        productName = name.orEmpty(),
        pageTitle = title.orEmpty(),
        stickyText = text.orEmpty(),
        color = color.orEmpty(),
        x = x.orEmpty(),
        y = y.orEmpty(),
        cDate = cDate.orEmpty(),
        uDate = uDate.orEmpty()
    )
}
