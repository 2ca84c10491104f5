/*
 * Logs a pageview and taps for the bookmark page, each a send with a fixed contents string under
 * page BOOKMARK. The methods fall into filter, item and deletion taps. Deletion has its own mode
 * toggle, cancel, select-all and delete taps, plus two alert variants that each have a delete and
 * a cancel value. Nothing enforces an order between the calls.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Events for BOOKMARK; none of them carries extraParams.
 */
class BookmarkEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.BOOKMARK

    fun pageview() {
        send(
            action = EopAction.PAGEVIEW,
            contents = "bookmark"
        )
    }

    fun tapDeleteModeButton() {
        send(
            action = EopAction.TAP,
            contents = "delete_mode_button"
        )
    }

    fun tapFilterButton() {
        send(
            action = EopAction.TAP,
            contents = "filter_button"
        )
    }

    fun tapClearFilterButton() {
        send(
            action = EopAction.TAP,
            contents = "clear_filter_button"
        )
    }

    fun tapBookmarkItem() {
        send(
            action = EopAction.TAP,
            contents = "bookmark_item"
        )
    }

    fun tapCancelDeleteModeButton() {
        send(
            action = EopAction.TAP,
            contents = "cancel_delete_mode_button"
        )
    }

    fun tapSelectAllButton() {
        send(
            action = EopAction.TAP,
            contents = "select_all_button"
        )
    }

    fun tapDeleteButton() {
        send(
            action = EopAction.TAP,
            contents = "delete_button"
        )
    }

    /**
     * Alert answers are split by element, not by a flag: delete and cancel each get their own
     * contents value.
     */
    fun tapDeletionAlertDelete() {
        send(
            action = EopAction.TAP,
            contents = "deletion_aleart_delete"
        )
    }

    fun tapDeletionAlertCancel() {
        send(
            action = EopAction.TAP,
            contents = "deletion_aleart_cancel"
        )
    }

    /**
     * This is the separate alert for the not-on-device case; its two answers carry a longer
     * contents prefix, so they never collide with the regular alert's values.
     */
    fun tapDeletionAlertForNotOnDeviceDelete() {
        send(
            action = EopAction.TAP,
            contents = "deletion_aleart_for_not_on_device_delete"
        )
    }

    fun tapDeletionAlertForNotOnDeviceCancel() {
        send(
            action = EopAction.TAP,
            contents = "deletion_aleart_for_not_on_device_cancel"
        )
    }
}
