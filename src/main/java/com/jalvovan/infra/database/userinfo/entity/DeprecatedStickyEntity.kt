/*
 * Holds one sticky-note row in which every field is nullable, and only id and stickyOrder are
 * integers, while x and y stay strings.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedStickyEntity(
    val id: Int?,
    val productKey: String?,
    val page: String?,
    val nombre: String?,
    val name: String?,
    val title: String?,
    val text: String?,
    val color: String?,
    val x: String?,
    val y: String?,
    val cDate: String?,
    val uDate: String?,
    val stickyOrder: Int?,
)
