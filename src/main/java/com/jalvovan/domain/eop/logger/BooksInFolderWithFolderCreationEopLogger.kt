/*
 * Mirrors BooksInFolderEopLogger method for method, changing only the page to
 * BOOKS_IN_FOLDER_WITH_FOLDER_CREATION and the pageview contents to
 * books_in_folder_with_folder_creation. Changing the done or cancel contents in one class leaves
 * the other class unchanged, since each hard-codes its own strings.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class BooksInFolderWithFolderCreationEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.BOOKS_IN_FOLDER_WITH_FOLDER_CREATION

    fun pageview() {
        send(
            action = EopAction.PAGEVIEW,
            contents = "books_in_folder_with_folder_creation"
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
