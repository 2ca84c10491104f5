/*
 * Records book taps on the cross-search filter screen by sending a TAP labeled "book" through the
 * inherited EopLogger.send under EopPage.CROSS_SEARCH_FILTER.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 横断検索絞り込み画面のEOPクライアントから呼び出すための処理
 */
class CrossSearchFilterEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.CROSS_SEARCH_FILTER

    fun tapBook(id: BookId) {
        // The label and the "app_id" key are the same as in
        // BookshelfMenuCommonFilterEopLogger.tapBook; the two classes differ only in page.
        send(EopAction.TAP, "book", mapOf("app_id" to id.value))
    }
}
