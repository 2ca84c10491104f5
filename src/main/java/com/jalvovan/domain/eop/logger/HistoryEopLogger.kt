/*
 * Records history screen events under the HISTORY page: a pageview plus taps on the filter,
 * delete-mode, select-all, delete and deletion-alert controls, each forwarded through send with no
 * extra parameters. Apart from the pageview and item strings, the contents values equal those of
 * MarkerEopLogger, so only the page tells the two screens' events apart.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class HistoryEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    /**
     * Fixed for the class; send reads it inside the coroutine, so every event here is tagged
     * HISTORY.
     */
    override val page: EopPage = EopPage.HISTORY

    fun pageview() = send(
        action = EopAction.PAGEVIEW,
        contents = "history",
    )

    /**
     * Entering and leaving delete mode are recorded as separate contents, delete_mode_button and
     * cancel_delete_mode_button.
     */
    fun tapDeleteModeButton() = send(
        action = EopAction.TAP,
        contents = "delete_mode_button",
    )

    fun tapFilterButton() = send(
        action = EopAction.TAP,
        contents = "filter_button",
    )

    fun tapClearFilterButton() = send(
        action = EopAction.TAP,
        contents = "clear_filter_button",
    )

    fun tapHistoryItem() = send(
        action = EopAction.TAP,
        contents = "history_item",
    )

    fun tapCancelDeleteModeButton() = send(
        action = EopAction.TAP,
        contents = "cancel_delete_mode_button",
    )

    fun tapSelectAllButton() = send(
        action = EopAction.TAP,
        contents = "select_all_button",
    )

    fun tapDeleteButton() = send(
        action = EopAction.TAP,
        contents = "delete_button",
    )

    /**
     * The two alert pairs differ only by the for_not_on_device segment, so each alert's delete and
     * cancel choices are recorded as distinct contents values sent verbatim.
     */
    fun tapDeletionAlertDelete() = send(
        action = EopAction.TAP,
        contents = "deletion_aleart_delete",
    )

    fun tapDeletionAlertCancel() = send(
        action = EopAction.TAP,
        contents = "deletion_aleart_cancel",
    )

    fun tapDeletionAlertForNotOnDeviceDelete() = send(
        action = EopAction.TAP,
        contents = "deletion_aleart_for_not_on_device_delete",
    )

    fun tapDeletionAlertForNotOnDeviceCancel() = send(
        action = EopAction.TAP,
        contents = "deletion_aleart_for_not_on_device_cancel",
    )
}
