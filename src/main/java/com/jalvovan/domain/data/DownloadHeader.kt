/*
 * Wraps a map from header names to values as one value object.
 */
package com.jalvovan.domain.data

data class DownloadHeader(
    val headers: Map<String, String>
)
