/*
 * Turns viewer-page interactions into calls to send from EopLogger, with the page fixed to
 * APP_BOOK_VIEWER. Each public method picks an EopAction (PAGEVIEW, BOOK_PAGEVIEW, TAP or SEARCH)
 * and a constant contents string naming the element. Some methods also pass an extraParams map.
 * The repository, process scope and IO context come in by injection and only satisfy the
 * interface's properties; nothing here uses them directly. No method returns a value or keeps
 * state, so calls can come in any order.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class AppBookViewerEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    /**
     * Overrides the interface's page; no method here passes a page to send itself.
     */
    override val page: EopPage = EopPage.APP_BOOK_VIEWER

    /**
     * The product key goes into extraParams under "app_id".
     */
    fun pageview(productKey: ProductKey) {
        send(
            action = EopAction.PAGEVIEW,
            contents = "app_book_viewer",
            extraParams = mapOf("app_id" to productKey.value)
        )
    }

    /**
     * Unlike pageview, this logs under BOOK_PAGEVIEW with contents app_book and adds page_title
     * and uid beside app_id.
     */
    fun bookPageview(productKey: ProductKey, pageTitle: String, uid: String) {
        send(
            action = EopAction.BOOK_PAGEVIEW,
            contents = "app_book",
            extraParams = mapOf("app_id" to productKey.value, "page_title" to pageTitle, "uid" to uid)
        )
    }

    fun tapUserDataList() {
        send(
            action = EopAction.TAP,
            contents = "user_data_list"
        )
    }

    fun tapUserMarker() {
        send(
            action = EopAction.TAP,
            contents = "user_marker"
        )
    }

    fun tapFontSize() {
        send(
            action = EopAction.TAP,
            contents = "font_size"
        )
    }

    fun tapSearchConfig() {
        send(
            action = EopAction.TAP,
            contents = "search_config"
        )
    }

    fun tapPageList() {
        send(
            action = EopAction.TAP,
            contents = "page_list"
        )
    }

    fun tapSaiyoyaku() {
        send(
            action = EopAction.TAP,
            contents = "saiyoyaku"
        )
    }

    fun tapSearchDetail() {
        send(
            action = EopAction.TAP,
            contents = "search_detail"
        )
    }

    fun tapCodeSearch() {
        send(
            action = EopAction.TAP,
            contents = "code_search"
        )
    }

    fun tapDrugPrice() {
        send(
            action = EopAction.TAP,
            contents = "drug_price"
        )
    }

    /**
     * The on and off states are separate elements, not an extraParams flag.
     */
    fun tapIncrementalSearchOn() {
        send(
            action = EopAction.TAP,
            contents = "incremental_search_on"
        )
    }

    fun tapIncrementalSearchOff() {
        send(
            action = EopAction.TAP,
            contents = "incremental_search_off"
        )
    }

    fun tapMyDataHandover() {
        send(
            action = EopAction.TAP,
            contents = "my_data_handover"
        )
    }

    fun tapManual() {
        send(
            action = EopAction.TAP,
            contents = "manual"
        )
    }

    fun tapAttention() {
        send(
            action = EopAction.TAP,
            contents = "attention"
        )
    }

    fun tapEditorAuthorInfo() {
        send(
            action = EopAction.TAP,
            contents = "editor_author_info"
        )
    }

    fun tapAttentionInfo() {
        send(
            action = EopAction.TAP,
            contents = "attention_info"
        )
    }

    /**
     * The two flags go into contents, not extraParams: isMemo=true and isBookmark=false give
     * my_data_handover_1_memo_true_bookmark_false, so there are four distinct contents values for
     * this step.
     */
    fun tapMyDataHandover1(
        isMemo: Boolean,
        isBookmark: Boolean,
    ) {
        send(
            action = EopAction.TAP,
            contents = "my_data_handover_1_memo_$isMemo" + "_bookmark_$isBookmark"
        )
    }

    /**
     * Same scheme as tapMyDataHandover1 with 2 in place of 1, so the two steps never share a
     * contents value.
     */
    fun tapMyDataHandover2(
        isMemo: Boolean,
        isBookmark: Boolean,
    ) {
        send(
            action = EopAction.TAP,
            contents = "my_data_handover_2_memo_$isMemo" + "_bookmark_$isBookmark"
        )
    }

    /**
     * Shares contents search_in_book with searchInBook; only the action, TAP here, tells the two
     * apart.
     */
    fun tapSearchInBook() {
        send(
            action = EopAction.TAP,
            contents = "search_in_book"
        )
    }

    /**
     * Logs the query under SEARCH; the text goes into extraParams as given, even when it is empty.
     */
    fun searchInBook(
        text: String,
    ) {
        send(
            action = EopAction.SEARCH,
            contents = "search_in_book",
            extraParams = mapOf("text" to text)
        )
    }

    /**
     * Combines the query with the same book fields bookPageview sends, so a result tap carries
     * text, app_id, page_title and uid together.
     */
    fun tapSearchInBookResult(
        productKey: ProductKey,
        text: String,
        pageTitle: String,
        uid: String,
    ) {
        send(
            action = EopAction.TAP,
            contents = "search_in_book_result",
            extraParams = mapOf("text" to text, "app_id" to productKey.value, "page_title" to pageTitle, "uid" to uid)
        )
    }
}
