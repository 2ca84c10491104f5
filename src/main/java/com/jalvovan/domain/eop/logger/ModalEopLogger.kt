/*
 * Logs views of a modal and taps on its image, open, close and background areas, tagged with the
 * MODAL page. Every method attaches the caller's modal id as the "gpid" extra. send forwards
 * everything unchanged to EopLogger's default send.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * モーダル
 * gpid: modalのID
 *
 */
class ModalEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext
) : EopLogger {

    override val page: EopPage = EopPage.MODAL

    override fun send(action: EopAction, target: String, extras: Map<String, String>?) {
        super.send(action, target, extras)
    }

    fun pageview(id: Int) {
        // The Int id is sent as decimal text; for example, 42 is sent as "gpid" mapped to "42".
        send(EopAction.PAGEVIEW, "modal", extras = mapOf("gpid" to id.toString()))
    }

    fun tapImage(id: Int) {
        send(EopAction.TAP, "image", extras = mapOf("gpid" to id.toString()))
    }

    fun tapOpen(id: Int) {
        send(EopAction.TAP, "open", extras = mapOf("gpid" to id.toString()))
    }

    fun tapClose(id: Int) {
        send(EopAction.TAP, "close", extras = mapOf("gpid" to id.toString()))
    }

    fun tapBackground(id: Int) {
        send(EopAction.TAP, "background", extras = mapOf("gpid" to id.toString()))
    }

}
