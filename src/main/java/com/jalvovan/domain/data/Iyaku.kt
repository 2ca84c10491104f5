package com.jalvovan.domain.data

/**
 * 医薬品
 *
 * @property lineNumber 行番号
 * @property uid uid
 * @property kanji 漢字
 * @property kId K_ID
 * @property kikaku 規格
 * @property yakka 薬価
 * @property receiptElectronicProcessingCode レセ電算処理用コード
 * @property yjCode YJコード
 * @property kUid K_UID
 * @property generic ジェネリック
 * @property zaikei 剤形
 */
data class Iyaku(
        val lineNumber: Int?,
        val uid: String?,
        val kanji: String?,
        val kId: String?,
        val kikaku: String?,
        val yakka: Float?,
        val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
        val yjCode: YjCode?,
        val kUid: String?,
        val generic: String?,
        val zaikei: String?,
        val reject: String?
)
