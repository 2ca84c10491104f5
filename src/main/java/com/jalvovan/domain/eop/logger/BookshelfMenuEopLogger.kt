/*
 * Logs taps on the bookshelf menu screen's entries through the inherited EopLogger.send, with the
 * page set to EopPage.BOOKSHELF_MENU. Each entry is sent as a TAP with a fixed label and no
 * parameters. The injected repository, scope and context are held only to satisfy EopLogger.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 書棚＞メニュー画面のEOPクライアントから呼び出すための関数を定義する
 */
class BookshelfMenuEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.BOOKSHELF_MENU

    /**
     * Each label is a literal that must match what the collecting side expects, because no method
     * here builds or checks it.
     */
    fun tapBookmark() {
        send(EopAction.TAP, "bookmark")
    }

    fun tapHistory() {
        send(EopAction.TAP, "history")
    }

    fun tapSticky() {
        send(EopAction.TAP, "sticky")
    }

    fun tapMemo() {
        send(EopAction.TAP, "memo")
    }

    fun tapMarker() {
        send(EopAction.TAP, "marker")
    }

    fun tapDelete() {
        send(EopAction.TAP, "delete")
    }
}
