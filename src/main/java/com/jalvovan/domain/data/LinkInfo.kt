/*
 * Pairs current and referred app and uid values with an anchor; every field is nullable.
 */
package com.jalvovan.domain.data

data class LinkInfo(
    val currentAppId: String?,
    val currentUid: String?,
    val referAppId: String?,
    val referUid: String?,
    val referPageAnchor: String?,
    val title: String?,
    val parent: String?,
)
