package com.jalvovan.domain.data.analytics

/**
 * The action of an AnalyticsRepository event: the list screen, or any other action named by its
 * value.
 */
sealed interface Action {
    data object List : Action

    data class Other(val value: String) : Action
}
