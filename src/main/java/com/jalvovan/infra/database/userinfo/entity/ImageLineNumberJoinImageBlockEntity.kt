/*
 * Pairs a line number with a file name, both kept as strings.
 */
package com.jalvovan.infra.database.userinfo.entity

data class ImageLineNumberJoinImageBlockEntity(
    val lineNumber: String,
    val fileName: String,
)
