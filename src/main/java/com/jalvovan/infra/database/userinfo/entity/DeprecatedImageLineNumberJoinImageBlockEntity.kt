/*
 * Deprecated pair of a line number and a file name, both required strings.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedImageLineNumberJoinImageBlockEntity(
    val lineNumber: String,
    val fileName: String,
)
