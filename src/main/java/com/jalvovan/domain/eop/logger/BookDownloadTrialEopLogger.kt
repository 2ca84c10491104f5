/*
 * Logs a tap on one book of the trial download page, sending contents book with the book id as
 * app_id. This is the same shape as BookDownloadEopLogger's download tap, but under
 * DOWNLOAD_TRIAL_BOOK.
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

class BookDownloadTrialEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.DOWNLOAD_TRIAL_BOOK

    fun tapBook(
        bookId: BookId,
    ) {
        send(
            action = EopAction.TAP,
            contents = "book",
            extraParams = mapOf("app_id" to bookId.value)
        )
    }


}
