package com.jalvovan.domain.data.product.todaydrugtherapy

import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.YjCode

/**
 * 薬価 2013以降
 */
data class TodayDrugTherapyDrugPriceFrom2013Item(
    /**
     * レセ電コード
     */
    val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    /**
     * YJコード
     */
    val yjCode: YjCode?,
    /**
     * 名称
     */
    val name: String?,
    /**
     * 薬価
     */
    val drugPrice: Float?,
    /**
     * %表記
     */
    val percentage: Int?,
    /**
     * AG
     */
    val isGeneric: Boolean,
    /**
     * 採用薬
     */
    val isAdoptDrug: Boolean,
    /**
     * 不採用
     */
    val isReject: Boolean,
    /**
     * 採用備考有無
     */
    val hasAdoptDrugMemo: Boolean
)
