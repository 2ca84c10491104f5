/*
 * Converts a text line-number domain value into its database entity, prepending the given system
 * code; no image file name is stored.
 */
package com.jalvovan.infra.ext.domain.data

import com.jalvovan.domain.data.TextLineNumber
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.infra.database.app.entity.TextLineNumberEntity

fun TextLineNumber.toEntity(
    systemCode: SystemCode
): TextLineNumberEntity {
    return TextLineNumberEntity(
        systemCode.value,
        productKey.value,
        lineNumber,
        uid
    )
}
