package com.jalvovan.domain.data.analytics

/**
 * The label of an AnalyticsRepository event. No event sends one yet, so it has no kinds.
 */
sealed interface Label
