/*
 * Records taps on the marker filter screen as events tagged with the MARKER_FILTER page. Each
 * public method builds a target and an extras map and calls send. send passes them unchanged to
 * EopLogger's default send.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Marker Filter
 */
class MarkerFilterEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext
) : EopLogger {

    override val page: EopPage = EopPage.MARKER_FILTER

    override fun send(action: EopAction, target: String, extras: Map<String, String>?) {
        super.send(action, target, extras)
    }

    fun tapColor(color: ApplicationBookMarker.Color) {
        // The when is used as an expression, so it must cover every Color; adding a constant will
        // not compile until it has a string here. BLUE is sent as "aqua", not "blue".
        val colorValue = when (color) {
            ApplicationBookMarker.Color.RED -> "red"
            ApplicationBookMarker.Color.BLUE -> "aqua"
            ApplicationBookMarker.Color.GREEN -> "green"
            ApplicationBookMarker.Color.PURPLE -> "purple"
            ApplicationBookMarker.Color.YELLOW -> "yellow"
        }
        send(EopAction.TAP, target = "color", extras = mapOf("color_name" to colorValue))
    }

    fun tapBook(id: BookId) {
        // The book id goes under the key "app_id", read through the imported BookId.value
        // extension.
        send(EopAction.TAP, target = "book", extras = mapOf("app_id" to id.value))
    }
}
