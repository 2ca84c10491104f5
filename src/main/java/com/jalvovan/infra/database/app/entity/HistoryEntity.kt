/*
 * Stores one history row for a product key under a system code, with every field, date included,
 * kept as a string.
 */
package com.jalvovan.infra.database.app.entity

data class HistoryEntity(
    val systemCode: String,
    val productKey: String,
    val uid: String,
    val pageAnchor: String,
    val title: String,
    val date: String,
    val page: String,
    val nombre: String
)
