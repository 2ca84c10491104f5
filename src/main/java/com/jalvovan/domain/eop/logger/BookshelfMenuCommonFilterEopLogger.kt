/*
 * Records the single tap event of the bookshelf menu's common filter screen, a book tap, through
 * the inherited EopLogger.send, with the page set to EopPage.BOOKSHELF_MENU_COMMON_FILTER.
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
 * 書棚＞メニュー＞共通フィルター画面のEOPクライアントから呼び出すための関数を定義する
 */
class BookshelfMenuCommonFilterEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.BOOKSHELF_MENU_COMMON_FILTER

    fun tapBook(id: BookId) {
        // Only the book's value string is sent, under "app_id"; the trial flag and status that
        // BookshelfEopLogger.tapBook logs are not included.
        send(EopAction.TAP, "book", mapOf("app_id" to id.value))
    }
}
