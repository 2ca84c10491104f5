/*
 * Stores a sort position for one folder id within a system code.
 */
package com.jalvovan.infra.database.app.entity

data class FolderOrderEntity(
    val systemCode: String,
    val id: String,
    val order: Int
)
