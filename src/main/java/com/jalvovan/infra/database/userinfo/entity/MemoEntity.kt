/*
 * Holds one stored memo row and maps it to a Memo.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.ProductKey

data class MemoEntity (

    val rowId: Int,

    val productKey: String?,

    val uid: String?,

    val title: String?,

    val text: String?,

    val memoOrder: Int?,
) {
    /**
     * A null productKey becomes an empty string before BookId.of, productName is left empty, title
     * fills pageTitle, and rowId and memoOrder are not carried over.
     */
    fun toModel(): Memo = Memo(
        bookId = BookId.of(productKey.orEmpty()),
        uid = uid.orEmpty(),
        productName = "",
        pageTitle = title.orEmpty(),
        text = text.orEmpty(),
    )
}
