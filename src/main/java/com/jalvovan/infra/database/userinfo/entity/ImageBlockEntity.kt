package com.jalvovan.infra.database.userinfo.entity

/**
 * Names one blank image file within a page (uid) of a content (productKey).
 */
data class ImageBlockEntity(
    // [해설] 콘텐츠 product key
    val productKey: String,
    // [해설] 콘텐츠 페이지 uid
    val uid: String,
    // [해설] 공란 이미지 파일명.
    val fileName: String,
)
