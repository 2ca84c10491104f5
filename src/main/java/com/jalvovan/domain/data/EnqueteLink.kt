/*
 * Pairs a display title with the Android Uri it links to.
 */
package com.jalvovan.domain.data

import android.net.Uri

data class EnqueteLink(
    val title: String,
    val url: Uri,
)
