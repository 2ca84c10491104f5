package com.jalvovan.infra.database.userinfo.entity

/**
 * appId holds the content product key. title, date, page and nombre may be null.
 */
data class HistoryEntity(
    // [해설] 콘텐츠 product key
    val appId: String,
    val uid: String,
    // [해설] 문서 interior link의 anchor.
    val pageAnchor: String,
    // [해설] 해설기사 제목의 텍스트 값.
    val title: String?,
    // [해설] 기록을 남긴 시간
    val date: String?,
    // [해설] 콘텐츠의 페이지 번호.
    val page: String?,
    val nombre: String?,
)
