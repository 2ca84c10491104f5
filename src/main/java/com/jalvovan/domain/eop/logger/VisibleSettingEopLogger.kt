/*
 * Logs taps that change a book's visibility as EOP events tagged VISIBLE_SETTING, through the send
 * inherited from EopLogger.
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

class VisibleSettingEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    override val page: EopPage
        get() = EopPage.VISIBLE_SETTING

    /**
     * The "to" parameter is derived from isVisible: true sends "visible" and false sends
     * "invisible". The app_id parameter carries BookId.value.
     */
    fun tapBook(id: BookId, isVisible: Boolean) {
        send(
            action = EopAction.TAP,
            contents = "book",
            extraParams = mapOf(
                "app_id" to id.value,
                "to" to if (isVisible) "visible" else "invisible",
            ),
        )
    }
}
