/*
 * Logs page views and taps on the memo list, tagged with the MEMO page. Each method pairs an
 * action with a fixed target string and calls send, which forwards unchanged to EopLogger's
 * default send. These strings are the recorded values, so editing one changes what gets logged.
 * Only item taps and the not-on-device alert choices carry a place.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.eop.data.MemoPlace
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * メモ一覧
 */
class MemoEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext
) : EopLogger {

    override val page: EopPage = EopPage.MEMO

    override fun send(action: EopAction, target: String, extras: Map<String, String>?) {
        super.send(action, target, extras)
    }

    fun pageview() {
        // Two-argument calls like this leave extras at the default from EopLogger.send, which the
        // override inherits.
        send(EopAction.PAGEVIEW, "memo")
    }

    fun tapDeleteModeButton() {
        send(EopAction.TAP, "delete_mode_button")
    }

    fun tapSearchBar() {
        send(EopAction.TAP, "search_bar")
    }

    fun tapFilterButton() {
        send(EopAction.TAP, "filter_button")
    }

    fun tapClearFilterButton() {
        send(EopAction.TAP, "clear_filter_button")
    }

    fun tapMemoItem(place: MemoPlace) {
        // The place is logged as MemoPlace.value under the key "place".
        send(EopAction.TAP, "memo_item", extras = mapOf("place" to place.value))
    }

    fun tapCancelDeleteModeButton() {
        send(EopAction.TAP, "cancel_delete_mode_button")
    }

    fun tapSelectAllButton() {
        send(EopAction.TAP, "select_all_button")
    }

    fun tapDeleteButton() {
        send(EopAction.TAP, "delete_button")
    }

    fun tapDeletionAlertDelete() {
        send(EopAction.TAP, "deletion_aleart_delete")
    }

    fun tapDeletionAlertCancel() {
        send(EopAction.TAP, "deletion_aleart_cancel")
    }

    fun tapDeletionAlertForNotOnDeviceDelete(place: MemoPlace) {
        // This alert variant sends a different target from the plain deletion alert, and it also
        // records the memo's place.
        send(EopAction.TAP, "deletion_aleart_for_not_on_device_delete", extras = mapOf("place" to place.value))
    }

    fun tapDeletionAlertForNotOnDeviceCancel(place: MemoPlace) {
        send(EopAction.TAP, "deletion_aleart_for_not_on_device_cancel", extras = mapOf("place" to place.value))
    }
}
