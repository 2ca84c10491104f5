/*
 * Logs color and book taps on the sticky filter screen, tagged with the STICKY_FILTER page,
 * through send, which forwards to EopLogger's default.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 付箋フィルター
 */

class StickyFilterEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext
) : EopLogger {

    override val page: EopPage = EopPage.STICKY_FILTER

    override fun send(action: EopAction, target: String, extras: Map<String, String>?) {
        super.send(action, target, extras)
    }

    fun tapColor(colorName: String) {
        // The color name is logged exactly as the caller passes it; unlike the marker filter, no
        // enum mapping happens here.
        send(EopAction.TAP, target = "color", extras = mapOf("color_name" to colorName))
    }

    fun tapBook(productKey: ProductKey) {
        // The product key's value goes under "app_id", the same key the marker filter uses for a
        // book id.
        send(EopAction.TAP, target = "book", extras = mapOf("app_id" to productKey.value))
    }
}
