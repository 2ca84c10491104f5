/*
 * Logs the cross-search result screen through the inherited EopLogger.send under
 * EopPage.CROSS_SEARCH_RESULT. It covers a pageview, taps on the three result tabs and the two
 * filter buttons, and a VIEW and TAP pair for each kind of result item. Text and book items are
 * keyed by a BookId under "app_id". Store and skewer store items are keyed by an Int store book id
 * under "id".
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
 * 横断検索画面結果のEOPクライアントから呼び出すための処理
 */
class CrossSearchResultEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.CROSS_SEARCH_RESULT

    fun pageview() {
        send(EopAction.PAGEVIEW, "")
    }

    fun tapTextSearchTab() {
        send(EopAction.TAP, "text_search_tab")
    }

    fun tapBookSearchTab() {
        send(EopAction.TAP, "book_search_tab")
    }

    fun tapStoreSearchTab() {
        send(EopAction.TAP, "store_search_tab")
    }

    fun tapFilterButton() {
        send(EopAction.TAP, "filter_button")
    }

    fun tapClearFilterButton() {
        send(EopAction.TAP, "clear_filter_button")
    }

    /**
     * VIEW and TAP share the label "text_item" and the same parameters, so only the action
     * separates an impression from a tap; the same holds for each item pair below.
     */
    fun viewTextItem(bookId: BookId) {
        send(EopAction.VIEW, "text_item", mapOf("app_id" to bookId.value))
    }

    fun tapTextItem(bookId: BookId) {
        send(EopAction.TAP, "text_item", mapOf("app_id" to bookId.value))
    }

    fun viewSkewerStoreItem(storeBookId: Int) {
        // The Int id is sent as its decimal string, so 42 becomes "42" and a negative id keeps its
        // minus sign.
        send(EopAction.VIEW, "skewer_store_item", mapOf("id" to storeBookId.toString()))
    }

    fun tapSkewerStoreItem(storeBookId: Int) {
        send(EopAction.TAP, "skewer_store_item", mapOf("id" to storeBookId.toString()))
    }

    fun viewBookItem(bookId: BookId) {
        send(EopAction.VIEW, "book_item", mapOf("app_id" to bookId.value))
    }

    fun tapBookItem(bookId: BookId) {
        send(EopAction.TAP, "book_item", mapOf("app_id" to bookId.value))
    }

    fun viewStoreItem(storeBookId: Int) {
        send(EopAction.VIEW, "store_item", mapOf("id" to storeBookId.toString()))
    }

    fun tapStoreItem(storeBookId: Int) {
        send(EopAction.TAP, "store_item", mapOf("id" to storeBookId.toString()))
    }
}
