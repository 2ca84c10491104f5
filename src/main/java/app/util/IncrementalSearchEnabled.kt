package app.util

import com.jalvovan.domain.data.ProductKey
import main.App

suspend fun isIncrementalSearchEnabled(
    productKey: String?,
    fulltext: Boolean,
    ugram: Boolean,
    ngram: Boolean
): Boolean {
    // A null productKey throws NullPointerException here instead of falling back to the index
    // flags.
    val on = App.my.todoRepository.isIncrementalSearchOn(ProductKey(productKey!!))
    // Without a stored setting, incremental search is on if any search index is enabled
    return on ?: (fulltext || ugram || ngram)
}
