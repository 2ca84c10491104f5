package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of

data class MemoEntity(
    val rowId: Int,
    val systemCode: String,
    val productKey: String,
    val uid: String,
    val title: String,
    val text: String,
) {
    /**
     * rowId is not carried over, and productName is always empty because this row has no joined
     * Contents name.
     */
    @Deprecated(message = "use MemoJoinContentsEntity.toModel() instead")
    fun toModel() = Memo(
        bookId = BookId.of(productKey),
        uid = uid,
        productName = "",
        pageTitle = title,
        text = text,
    )
}
