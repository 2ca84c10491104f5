package app

import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues

/**
 * targetPKey must be non-null; the !! throws NullPointerException otherwise.
 */
suspend fun ImportFragment.memoContentValues(targetPKey: String?) = todoRepository.getMemosDesc(ProductKey(targetPKey!!)).map { it.toContentValues() }
