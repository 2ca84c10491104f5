/*
 * Logs the cross-search screen through the inherited EopLogger.send under EopPage.CROSS_SEARCH:
 * one PAGEVIEW labeled "cross_search", plus TAP events for buttons, history items and search
 * entries. Three methods send the query text under "text", and their labels tell whether the
 * search came from a result item, the keyboard or a suggestion.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 横断検索画面のEOP集計
 */
class CrossSearchEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.CROSS_SEARCH

    fun pageview() {
        send(EopAction.PAGEVIEW, "cross_search")
    }

    fun tapCancelButton() {
        send(EopAction.TAP, "cancel_button")
    }

    fun tapDeleteAllHistoriesButton() {
        send(EopAction.TAP, "delete_all_histories_button")
    }

    /**
     * The history item tap carries no text, unlike the three search-text events below it.
     */
    fun tapHistoryItem() {
        send(EopAction.TAP, "history_item")
    }

    fun tapSearchItem(text: String) {
        send(EopAction.TAP, "search_item", mapOf("text" to text))
    }

    fun tapSearchOnKeyboard(text: String) {
        send(EopAction.TAP, "search_on_keyboard", mapOf("text" to text))
    }

    fun tapSuggestItem(text: String) {
        send(EopAction.TAP, "suggest_item", mapOf("text" to text))
    }
}
