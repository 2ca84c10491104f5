/*
 * Row whose fields, including both ids, may all be null.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedContentsDirectoryEntity (
    val id: Int?,
    val directoryId: Int?,
    val productKey: String?,
    val appOrder: Int?,
)
