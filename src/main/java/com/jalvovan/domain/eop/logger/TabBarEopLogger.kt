/*
 * Logs taps on the tab bar as EOP events. Each public method calls the send inherited from
 * EopLogger with EopAction.TAP and a fixed contents label, and the page override tags every event
 * with TABBAR.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.eop.BookStatus
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The repository, scope and coroutine context override EopLogger's abstract properties; this class
 * never reads them itself.
 */
class TabBarEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    /**
     * A getter rather than a stored value, so each call returns TABBAR.
     */
    override val page: EopPage
        get() = EopPage.TABBAR

    fun tapHome() {
        send(action = EopAction.TAP, contents = "home")
    }

    fun tapBookshelf() {
        send(action = EopAction.TAP, contents = "bookshelf")
    }

    /**
     * This is the only tap here with extra parameters. For a trial book in some status, it sends
     * app_id from BookId.value, is_trial as "true" or "false" and status as BookStatus.value.
     */
    fun tapViewer(bookId: BookId, isTrial: Boolean, status: BookStatus) {
        send(
            action = EopAction.TAP,
            contents = "viewer",
            extraParams = mapOf(
                "app_id" to bookId.value,
                "is_trial" to isTrial.toString(),
                "status" to status.value,
            ),
        )
    }

    fun tapStore() {
        send(action = EopAction.TAP, contents = "store")
    }

    fun tapOther() {
        send(action = EopAction.TAP, contents = "other")
    }

    /**
     * The store alert's two buttons get separate labels, so a plain OK and an always-OK choice are
     * logged as different contents.
     */
    fun tapStoreAlertOk() {
        send(action = EopAction.TAP, contents = "store_alert_ok")
    }

    fun tapStoreAlertAlwaysOk() {
        send(action = EopAction.TAP, contents = "store_alert_always_ok")
    }
}
