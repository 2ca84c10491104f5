/*
 * Logs page views and taps on the sticky-note list, tagged with the STICKY page. It uses the same
 * targets as MemoEopLogger except for the page view and the item tap, so for the shared targets
 * the only difference between the two loggers is the page property. send forwards unchanged to
 * EopLogger's default send.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.eop.data.StickyPlace
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 付箋一覧
 */
class StickyEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext
) : EopLogger {

    override val page: EopPage = EopPage.STICKY

    override fun send(action: EopAction, target: String, extras: Map<String, String>?) {
        super.send(action, target, extras)
    }

    fun pageview() {
        // This call has no extras, so the inherited default from EopLogger.send applies.
        send(EopAction.PAGEVIEW, "sticky")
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

    fun tapStickyItem(place: StickyPlace) {
        // The place is logged as StickyPlace.value under the key "place".
        send(EopAction.TAP, "sticky_item", extras = mapOf("place" to place.value))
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

    fun tapDeletionAlertForNotOnDeviceDelete(place: StickyPlace) {
        // Both not-on-device alert choices send the note's place, while the plain deletion alert
        // choices send no extras.
        send(EopAction.TAP, "deletion_aleart_for_not_on_device_delete", extras = mapOf("place" to place.value))
    }

    fun tapDeletionAlertForNotOnDeviceCancel(place: StickyPlace) {
        send(EopAction.TAP, "deletion_aleart_for_not_on_device_cancel", extras = mapOf("place" to place.value))
    }
}
