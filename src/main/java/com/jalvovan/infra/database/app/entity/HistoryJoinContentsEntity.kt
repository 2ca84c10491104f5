/*
 * Pairs a history row with a name read alongside it, and converts both into one domain History.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of

data class HistoryJoinContentsEntity(
    val history: HistoryEntity,
    val name: String
) {
    /**
     * The product key becomes a BookId through BookId.of and systemCode is dropped. Only uid and
     * pageAnchor are passed by name, so the other strings must stay in the same order as History's
     * parameters.
     */
    fun toModel() = History(
        BookId.of(history.productKey),
        name,
        uid = history.uid,
        pageAnchor = history.pageAnchor,
        history.title,
        history.date,
        history.page,
        history.nombre
    )
}
