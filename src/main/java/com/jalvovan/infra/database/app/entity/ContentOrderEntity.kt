/*
 * Stores the position (order) of a product's content under a parent folder, within one system
 * code.
 */
package com.jalvovan.infra.database.app.entity

data class ContentOrderEntity(
    val systemCode: String,
    val productKey: String,
    val parentFolderId: String,
    val order: Int
) {
    companion object {
        const val ROOT_FOLDER_ID = "___ROOT___"
    }

}
