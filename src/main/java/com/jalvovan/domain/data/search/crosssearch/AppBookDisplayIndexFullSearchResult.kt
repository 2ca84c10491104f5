package com.jalvovan.domain.data.search.crosssearch

/**
 * AppBookDisplayIndexFullSearch 結果データクラス
 */
data class AppBookDisplayIndexFullSearchResult(
    val lineNumber: Int?,
    val uid: String?,
    val pName: String?,
    val pNameKana: String?,
    val pNameEn: String?,
    val gName: String?,
    val gNameKana: String?,
    val pageAnchor: String?,
    val visible: String?,
    val powder: String?,
    val fullText: String?,
    val receiptElectronicProcessingCode: String?
) : AppBookSearchResult
