/*
 * Deprecated line-number record for an image, with toModel converting it into the domain
 * ImageLineNumber for callers outside this layer.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.ImageLineNumber
import com.jalvovan.domain.data.ProductKey

@Deprecated("")
data class DeprecatedImageLineNumberEntity(
    val appId: String,

    val lineNumber: String,

    val uid: String,

    val png: String?,
) {
    /**
     * Wraps appId in ProductKey and passes png through unchanged, so a null png stays null.
     */
    fun toModel(): ImageLineNumber {
        return ImageLineNumber(ProductKey(appId), lineNumber, uid, png)
    }
}
