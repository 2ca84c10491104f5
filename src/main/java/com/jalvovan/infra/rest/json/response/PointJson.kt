/*
 * Holds a user's point balance in serialized JSON form and maps it to the domain UserPoints,
 * wrapping each count in M2PlusPoint.
 */
package com.jalvovan.infra.rest.json.response

import com.jalvovan.domain.data.point.LimitedM2PlusPoint
import com.jalvovan.domain.data.point.M2PlusPoint
import com.jalvovan.domain.data.point.UserPoints
import com.jalvovan.infra.utility.serializer.Iso8601DateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class PointJson(
    var totalPoint: Int,
    var limitedPoint: Int,
    @Serializable(with = Iso8601DateTimeSerializer::class)
    var limitedDate: LocalDateTime,
) {
    fun toModel(): UserPoints {
        return UserPoints(
            totalPoint = M2PlusPoint(this.totalPoint),
            limitedPoint = if (this.limitedPoint > 0) {
                LimitedM2PlusPoint(
                    point = M2PlusPoint(this.limitedPoint),
                    expirationDate = this.limitedDate,
                )
            } else {
                null
            }
        )
    }
}
