/*
 * Logs taps on the book download page: one for tapping all and one each for adding or updating a
 * single book. The book id goes into extraParams under app_id, the same key AppBookViewerEopLogger
 * fills from a ProductKey.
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

class BookDownloadEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.DOWNLOAD_BOOK

    fun tapAll() {
        send(
            action = EopAction.TAP,
            contents = "all"
        )
    }

    fun tapBookDownload(
        bookId: BookId,
    ) {
        send(
            action = EopAction.TAP,
            contents = "addition",
            extraParams = mapOf("app_id" to bookId.value)
        )
    }

    /**
     * Same payload as tapBookDownload; only contents, update instead of addition, separates the
     * two.
     */
    fun tapBookUpdate(
        bookId: BookId,
    ) {
        send(
            action = EopAction.TAP,
            contents = "update",
            extraParams = mapOf("app_id" to bookId.value)
        )
    }
}
