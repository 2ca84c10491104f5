/*
 * Holds one non-null line-number row and converts it to the TextLineNumber domain model.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.TextLineNumber

data class TextLineNumberEntity(
    val appId: String,
    val lineNumber: String,
    val uid: String
) {
    /**
     * Wraps appId in ProductKey; lineNumber and uid pass through unchanged.
     */
    fun toModel() = TextLineNumber(
        productKey = ProductKey(appId),
        lineNumber = lineNumber,
        uid = uid
    )
}
