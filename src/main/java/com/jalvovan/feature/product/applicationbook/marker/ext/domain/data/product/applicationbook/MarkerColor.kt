/*
 * Adds to the marker color companion a fixed list of five colors, in the order used by default.
 */
package com.jalvovan.feature.product.applicationbook.marker.ext.domain.data.product.applicationbook

import com.jalvovan.domain.data.product.applicationbook.Marker

/**
 * 色一覧から既定で使用する色リストを取得します。
 */
val Marker.Color.Companion.defaultOrder: List<Marker.Color>
    get() {
        // A new list is built on every access.
        return listOf(
            Marker.Color.BLUE,
            Marker.Color.YELLOW,
            Marker.Color.RED,
            Marker.Color.GREEN,
            Marker.Color.PURPLE
        )
    }
