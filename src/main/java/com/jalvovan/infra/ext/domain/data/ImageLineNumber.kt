/*
 * Converts an image line-number domain value into its database entity, adding the caller's system
 * code as the first stored field.
 */
package com.jalvovan.infra.ext.domain.data

import com.jalvovan.domain.data.ImageLineNumber
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.infra.database.app.entity.ImageLineNumberEntity

fun ImageLineNumber.toEntity(
    systemCode: SystemCode
): ImageLineNumberEntity{
    return ImageLineNumberEntity(
        systemCode.value,
        productKey.value,
        lineNumber,
        uid,
        imageFileName
    )
}
