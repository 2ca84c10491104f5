/*
 * Holds one line-number row for an app id and maps it to the domain TextLineNumber.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.TextLineNumber

@Deprecated("")
data class DeprecatedTextLineNumberEntity(
    val appId: String,
    val lineNumber: String,
    val uid: String
) {
    /**
     * Wraps appId as the product key, while lineNumber and uid pass through unchanged as strings.
     */
    fun toModel(): TextLineNumber {
        return TextLineNumber(
            productKey = ProductKey(appId),
            lineNumber = lineNumber,
            uid = uid
        )
    }
}
