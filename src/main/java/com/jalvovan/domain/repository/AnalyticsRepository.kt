/*
 * Declares one suspending call that sends an analytics event under a category, with an optional
 * action and label.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.analytics.Action
import com.jalvovan.domain.data.analytics.Category
import com.jalvovan.domain.data.analytics.Label

interface AnalyticsRepository {
    suspend fun sendEvent(category: Category, action: Action? = null, label: Label? = null)
}
