package app.util

import com.jalvovan.domain.data.ProductKey

import main.App

suspend fun loadIncremental(pkey: String, appSearch: AppSearch) {
    with(App.my.todoRepository) {
        val productKey = ProductKey(pkey)
        // All three availability checks run before the stored setting is read, even when one
        // exists.
        val canIncremental = canIncrementalSearch(productKey)
        val canUgram = canUgramSearch(productKey)
        val canNgram = canNgramSearch(productKey)
        // Without a stored setting, incremental search is on if any search index is available
        appSearch.isIncremental = isIncrementalSearchOn(ProductKey(pkey)) ?: (canIncremental || canUgram || canNgram)
    }
}
