package app.util

import com.jalvovan.domain.data.ProductKey

import main.App

suspend fun loadIncremental(pkey: String, appSearch: AppSearch) {
    with(App.my.todoRepository) {
        val productKey = ProductKey(pkey)
        // All three availability checks run before the stored setting is read, even when one
        // exists.
        val c1 = canIncrementalSearch(productKey)
        val c2 = canUgramSearch(productKey)
        val c3 = canNgramSearch(productKey)
        // Without a stored setting, incremental search is on if any search index is available
        appSearch.isIncremental = isIncrementalSearchOn(ProductKey(pkey)) ?: (c1 || c2 || c3)
    }
}
