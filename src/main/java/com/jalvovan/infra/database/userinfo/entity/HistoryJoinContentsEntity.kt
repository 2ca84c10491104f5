package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.ProductKey

data class HistoryJoinContentsEntity(
    val history: HistoryEntity,
    val name: String?,
) {
    /**
     * [해설]
     * 도메인 모델로 변환합니다.
     */
    fun toModel(): History {
        // appId is wrapped as ProductKey without checks, and pageAnchor is exposed as anchor. Only
        // name comes from outside the history row.
        return History(
            productKey = ProductKey(history.appId),
            name = name,
            uid = history.uid,
            anchor = history.pageAnchor,
            title = history.title,
            date = history.date,
            page = history.page,
            nombre = history.nombre,
        )
    }
}
