/*
 * Holds one drug entry's names and identifying codes as an immutable value.
 */
package com.jalvovan.domain.data

/**
 * All seven properties are nullable, and isGeneric stays an unchecked String.
 */
data class DrugList(
    // レセ電算処理コード
    val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    // K-UID
    val kUid: String?,
    // 一般名
    val ippanmei: String?,
    // 商品名
    val shouhinmei: String?,
    // GEN_ID
    val genericId: String?,
    // ジェネリック医薬品と先発医薬品との区別
    val isGeneric: String?,
    // 商品名カナ
    val shouhinmeiKana: String?
)
