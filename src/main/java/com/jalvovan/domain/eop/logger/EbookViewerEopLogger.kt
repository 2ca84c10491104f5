/*
 * Records ebook viewer events: each public method fixes an EopAction and a contents string, builds
 * a string map of extra parameters when it has arguments, and hands them to the inherited send.
 * send tags them with the EBOOK_VIEWER page and posts them to the repository on a launched
 * coroutine. Each method returns once that coroutine is started, and the methods have no required
 * call order.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The three injected constructor values satisfy the EopLogger properties that send reads: the
 * scope owns the launched coroutines and the context is passed to each launch.
 */
class EbookViewerEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    /**
     * Fixed for the class; send reads it inside the coroutine, so every event from this logger
     * carries EBOOK_VIEWER.
     */
    override val page: EopPage = EopPage.EBOOK_VIEWER

    /**
     * The product key is sent by its value under app_id, so a key whose value is "abc" yields the
     * map {app_id=abc}.
     */
    fun pageview(
        productKey: ProductKey,
    ) = send(
        action = EopAction.PAGEVIEW,
        contents = "ebook_viewer",
        extraParams = mapOf(
            "app_id" to productKey.value
        )
    )

    /**
     * Extra parameters must be strings, so pageNumber is converted with toString: page 12 is sent
     * as "12".
     */
    fun bookPageview(
        productKey: ProductKey,
        pageTitle: String,
        pageNumber: Int
    ) = send(
        action = EopAction.BOOK_PAGEVIEW,
        contents = "ebook",
        extraParams = mapOf(
            "app_id" to productKey.value,
            "page_title" to pageTitle,
            "page_number" to pageNumber.toString()
        )
    )

    /**
     * Tap methods without arguments leave extraParams at its null default, so send forwards null
     * rather than an empty map.
     */
    fun tapBooklink() = send(
        action = EopAction.TAP,
        contents = "booklink",
    )

    fun tapBackToPrevious() = send(
        action = EopAction.TAP,
        contents = "back_to_previous",
    )

    fun tapToolBarHome() = send(
        action = EopAction.TAP,
        contents = "tool_bar_home",
    )

    fun tapToolBarIndex() = send(
        action = EopAction.TAP,
        contents = "tool_bar_index",
    )

    fun tapToolBarSearch() = send(
        action = EopAction.TAP,
        contents = "tool_bar_search",
    )

    /**
     * The search text is sent unchanged, including an empty string.
     */
    fun searchInBook(
        text: String,
    ) = send(
        action = EopAction.SEARCH,
        contents = "search_in_book",
        extraParams = mapOf(
            "text" to text
        )
    )

    /**
     * Unlike bookPageview, the position arrives as the String nombre and is sent without
     * conversion; the map holds four entries.
     */
    fun tapSearchInBookResult(
        productKey: ProductKey,
        text: String,
        pageTitle: String,
        nombre: String,
    ) = send(
        action = EopAction.TAP,
        contents = "search_in_book_result",
        extraParams = mapOf(
            "text" to text,
            "app_id" to productKey.value,
            "page_title" to pageTitle,
            "nombre" to nombre
        )
    )

    fun tapToolBarBookmark() = send(
        action = EopAction.TAP,
        contents = "tool_bar_bookmark",
    )

    fun tapToolBarHandwriting() = send(
        action = EopAction.TAP,
        contents = "tool_bar_handwriting",
    )

    fun tapToolBarDisplaySetting() = send(
        action = EopAction.TAP,
        contents = "tool_bar_display_setting",
    )

    fun tapToolBarInformation() = send(
        action = EopAction.TAP,
        contents = "tool_bar_information",
    )

    fun tapBookmarkMenuBookmark() = send(
        action = EopAction.TAP,
        contents = "bookmark_menu_bookmark",
    )

    fun tapBookmarkMenuMemo() = send(
        action = EopAction.TAP,
        contents = "bookmark_menu_memo",
    )

    fun tapBookmarkMenuSticky() = send(
        action = EopAction.TAP,
        contents = "bookmark_menu_sticky",
    )

}
