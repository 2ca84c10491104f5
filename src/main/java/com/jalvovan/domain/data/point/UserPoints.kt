package com.jalvovan.domain.data.point

/**
 * ユーザーのポイント情報
 *
 * @property totalPoint 現在の総ポイント数
 * @property limitedPoint 期限のあるポイント
 */
data class UserPoints(
    val totalPoint: M2PlusPoint,
    val limitedPoint: LimitedM2PlusPoint?,
)
