/*
 * Pairs a stored history row with a product name from a joined table and maps both into a History
 * domain model.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.ProductKey

data class HistoryJoinContentsEntity(
    val history: HistoryEntity,
    val name: String?,
) {
    /**
     * [해설]
     * 도메인 모델로 변환합니다.
     */
    fun toModel(): History {
        // Each nullable text, including the joined name, becomes an empty string when null, while
        // appId is turned into a BookId through BookId.of.
        return History(
            bookId = BookId.of(history.appId),
            productName = name.orEmpty(),
            uid = history.uid,
            pageAnchor = history.pageAnchor,
            title = history.title.orEmpty(),
            date = history.date.orEmpty(),
            page = history.page.orEmpty(),
            nombre = history.nombre.orEmpty(),
        )
    }
}
