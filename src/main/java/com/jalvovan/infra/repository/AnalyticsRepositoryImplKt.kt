/*
 * Turns analytics categories and actions into the strings sent as event fields. Each when lists
 * every case, so a new case will not compile until it is mapped here.
 */
@file:JvmName("AnalyticsRepositoryImplKt")

package com.jalvovan.infra.repository

import com.jalvovan.domain.data.analytics.Action
import com.jalvovan.domain.data.analytics.Category
import com.jalvovan.domain.data.analytics.Label

internal fun Category.getValue(): String {
    return when (this) {
        Category.CALC -> "計算"
        Category.PUSH -> "プッシュ"
    }
}

internal fun Action.getValue(): String {
    return when (this) {
        Action.List -> "一覧"
        is Action.Other -> this.value
    }
}

internal fun Label.getValue(): String = TODO()
