/*
 * Holds one compile-time URL constant, visible only within this module.
 */
package com.jalvovan.feature.tab.home.utility

internal object Urls {
    const val POINT_URL = "https://ebook.example/point"
}
