package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId

data class MarkingEntity(

    val appId: String,

    val uid: String,

    val spanId: String,

    val text: String?,

    val color: String?,

    val date: String?,
) {
    /**
     * pageIndex and picture are always null here; MarkingJoinContentsEntity fills pageIndex from
     * the joined name.
     */
    fun toModel(): Marker {
        return Marker(
            productKey = ProductKey(appId),
            uid = uid,
            spanId = SpanId(spanId),
            text = text,
            color = color,
            datetime = date,
            pageIndex = null,
            picture = null,
        )
    }
}
