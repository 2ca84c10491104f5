/*
 * Returns the memos stored under the fragment's pkey, in descending repository order, as
 * ContentValues rows.
 */
package app

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues

internal suspend fun ImportFragment.loadMemos(): List<ContentValues> {
    val memos = todoRepository
        .getMemosDesc(ProductKey(pkey))
        .map { it.toContentValues() }

    return memos
}
