/*
 * Gives ApplicationBookMarker.Color a fixed default sequence of its colors, read through the
 * companion.
 */
package com.jalvovan.feature.product.applicationbook.marker.ext.domain.data.product.applicationbook

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker

internal val ApplicationBookMarker.Color.Companion.defaultOrder: List<ApplicationBookMarker.Color>
    get() {
        // Each read of defaultOrder builds a new list rather than sharing one instance.
        return listOf(
            ApplicationBookMarker.Color.BLUE,
            ApplicationBookMarker.Color.YELLOW,
            ApplicationBookMarker.Color.RED,
            ApplicationBookMarker.Color.GREEN,
            ApplicationBookMarker.Color.PURPLE,
        )
    }
