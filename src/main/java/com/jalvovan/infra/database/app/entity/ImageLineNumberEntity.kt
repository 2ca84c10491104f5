/*
 * Holds one image line-number row and maps it to the ImageLineNumber domain model.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.ImageLineNumber
import com.jalvovan.domain.data.ProductKey

data class ImageLineNumberEntity(
    val systemCode: String,
    val productKey: String,
    val lineNumber: String,
    val uid: String,
    val png: String?,
) {
    /**
     * Wraps productKey in ProductKey and passes png, which may be null, as imageFileName;
     * systemCode is dropped.
     */
    fun toModel() = ImageLineNumber(
        productKey = ProductKey(value = productKey),
        lineNumber = lineNumber,
        uid = uid,
        imageFileName = png,
    )
}
