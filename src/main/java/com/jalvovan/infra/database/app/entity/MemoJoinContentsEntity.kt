/*
 * Pairs a memo row with a joined content name and turns both into a domain Memo.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of

data class MemoJoinContentsEntity(
    val memo: MemoEntity,
    val name: String?
) {
    /**
     * A null name becomes an empty string; the other values are taken from the memo row.
     */
    fun toModel() = Memo(
        BookId.of(memo.productKey),
        memo.uid,
        name ?: "",
        memo.title,
        memo.text
    )
}
