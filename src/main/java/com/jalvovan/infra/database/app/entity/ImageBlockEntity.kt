/*
 * Holds one image block row: system code, product key, uid, file name.
 */
package com.jalvovan.infra.database.app.entity

data class ImageBlockEntity(
    val systemCode: String,
    val productKey: String,
    val uid: String,
    val fileName: String,
)
