package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId

data class MarkingJoinContentsEntity(
    val marking: MarkingEntity,

    val name: String?,
) {
    /**
     * Same mapping as MarkingEntity.toModel, except pageIndex takes the joined name, which may be
     * null; picture stays null.
     */
    fun toModel(): Marker {
        return Marker(
            productKey = ProductKey(marking.appId),
            uid = marking.uid,
            spanId = SpanId(marking.spanId),
            text = marking.text,
            color = marking.color,
            datetime = marking.date,
            pageIndex = name,
            picture = null,
        )
    }
}
