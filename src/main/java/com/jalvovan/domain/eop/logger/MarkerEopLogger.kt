/*
 * Records marker screen events under the MARKER page: a pageview plus taps on the filter,
 * delete-mode, select-all, delete and deletion-alert controls, each forwarded through send with no
 * extra parameters. Apart from the pageview and item strings, the contents values equal those of
 * HistoryEopLogger, so only the page separates the two screens' events.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class MarkerEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    /**
     * Fixed for the class; send reads it inside the coroutine, so every event here is tagged
     * MARKER.
     */
    override val page: EopPage = EopPage.MARKER

    fun pageview() = send(
        action = EopAction.PAGEVIEW,
        contents = "marker",
    )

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

    /**
     * marker_item is the one tap whose contents differ from the history screen's matching tap.
     */
    fun tapMarkerItem() = send(
        action = EopAction.TAP,
        contents = "marker_item",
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

    fun tapDeletionAlertDelete() = send(
        action = EopAction.TAP,
        contents = "deletion_aleart_delete",
    )

    fun tapDeletionAlertCancel() = send(
        action = EopAction.TAP,
        contents = "deletion_aleart_cancel",
    )

    /**
     * The for_not_on_device segment keeps this alert's delete and cancel choices distinct from the
     * other alert's; the strings are sent verbatim.
     */
    fun tapDeletionAlertForNotOnDeviceDelete() = send(
        action = EopAction.TAP,
        contents = "deletion_aleart_for_not_on_device_delete",
    )

    fun tapDeletionAlertForNotOnDeviceCancel() = send(
        action = EopAction.TAP,
        contents = "deletion_aleart_for_not_on_device_cancel",
    )
}
