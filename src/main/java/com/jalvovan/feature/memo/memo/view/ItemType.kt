/*
 * Describes lazy-list entries, each with a stable key and a content type.
 */
package com.jalvovan.feature.memo.memo.view

import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    /**
     * The key joins the book id value and the uid, for example "memo_3_a"; the same uid in another
     * book still gives a different key.
     */
    class MemoItem(memo: Memo) : ItemType(
        key = "memo_${memo.bookId.value}_${memo.uid}",
        contentType = "memo",
    )
}
