/*
 * Converts marker colors to and from rgb strings, and the two mappings are kept as exact inverses
 * of each other.
 */
package com.jalvovan.infra.ext.domain.data.product.applicationbook

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker

internal fun ApplicationBookMarker.Color.Companion.of(color: String): ApplicationBookMarker.Color {
    // Matching is exact, spaces included, so "rgb(127,235,255)" throws
    // AppException.Marker.UnknownColor instead of yielding BLUE.
    return when (color) {
        "rgb(127, 235, 255)" -> ApplicationBookMarker.Color.BLUE
        "rgb(255, 127, 145)" -> ApplicationBookMarker.Color.RED
        "rgb(191, 255, 139)" -> ApplicationBookMarker.Color.GREEN
        "rgb(238, 130, 238)" -> ApplicationBookMarker.Color.PURPLE
        "rgb(255, 242, 0)" -> ApplicationBookMarker.Color.YELLOW
        else -> throw AppException.Marker.UnknownColor()
    }
}
internal val ApplicationBookMarker.Color.stringValue: String
    get() {
        // Each of the five colors must produce the same string its parser accepts, or a stored
        // marker would fail to read back.
        return when (this) {
            ApplicationBookMarker.Color.BLUE -> "rgb(127, 235, 255)"
            ApplicationBookMarker.Color.RED -> "rgb(255, 127, 145)"
            ApplicationBookMarker.Color.GREEN -> "rgb(191, 255, 139)"
            ApplicationBookMarker.Color.PURPLE -> "rgb(238, 130, 238)"
            ApplicationBookMarker.Color.YELLOW -> "rgb(255, 242, 0)"
        }
    }
