/*
 * Logs the books-in-folder page: a pageview and taps on done and cancel. Those two contents values
 * recur unchanged in BooksInFolderWithFolderCreationEopLogger, so only the page, BOOKS_IN_FOLDER
 * here, separates the two screens' taps.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class BooksInFolderEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.BOOKS_IN_FOLDER

    fun pageview() {
        send(
            action = EopAction.PAGEVIEW,
            contents = "books_in_folder"
        )
    }

    fun tapDone() {
        send(
            action = EopAction.TAP,
            contents = "done"
        )
    }

    fun tapCancel() {
        send(
            action = EopAction.TAP,
            contents = "cancel"
        )
    }
}
