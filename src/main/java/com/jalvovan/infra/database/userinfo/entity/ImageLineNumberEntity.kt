package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.ImageLineNumber
import com.jalvovan.domain.data.ProductKey

data class ImageLineNumberEntity(
    // [해설] 콘텐츠 product key
    val appId: String,
    // [해설] 이미지 json에 저장된 lineNumber.
    val lineNumber: String,
    val uid: String,
    // [해설] 이미지 PNG삽입 대상. 파일명.
    val png: String?,
) {
    /**
     * [해설]
     * 도메인 모델로 변환합니다.
     */
    fun toModel(): ImageLineNumber {
        // appId is wrapped as ProductKey. lineNumber stays a string, and a null png is passed
        // through unchanged.
        return ImageLineNumber(
            productKey = ProductKey(appId),
            lineNumber = lineNumber,
            uid = uid,
            imageFileName = png,
        )
    }
}
