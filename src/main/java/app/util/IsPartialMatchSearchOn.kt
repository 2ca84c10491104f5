package app.util

import com.jalvovan.domain.data.ProductKey

import main.App

/**
 * A null pkey throws NullPointerException before the repository is queried.
 */
suspend fun isPartialMatchSearchOn(pkey: String?): Boolean {
    // Partial match is on unless the setting says otherwise
    return App.my.todoRepository.isPartialMatchSearchOn(ProductKey(pkey!!)) ?: true
}
