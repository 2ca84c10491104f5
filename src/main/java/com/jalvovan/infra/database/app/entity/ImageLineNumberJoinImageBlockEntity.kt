/*
 * Pairs a line number with a file name; it has no domain mapping.
 */
package com.jalvovan.infra.database.app.entity

data class ImageLineNumberJoinImageBlockEntity(
    val lineNumber: String,
    val fileName: String,
)
