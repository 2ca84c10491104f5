package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.TextLineNumber

/**
 * テキスト行番号。
 *
 * @property systemCode
 *   システムコード。
 * @property productKey
 *   商品キー。
 * @property lineNumber
 *   行番号。
 * @property uid
 *   UID。
 */
data class TextLineNumberEntity(
    val systemCode: String,
    val productKey: String,
    val lineNumber: String,
    val uid: String
) {

    /**
     * 本Entityを基の [TextLineNumber] Model 型を返す。
     *
     * @return
     *   [TextLineNumber] Model 型。
     */
    fun toModel() = TextLineNumber(ProductKey(productKey), lineNumber, uid)
}
