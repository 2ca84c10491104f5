/*
 * Fetches bookmarks of the target product for import as ContentValues; a null targetPKey throws.
 */
package app

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues

suspend fun ImportFragment.loadBooks(targetPKey: String?): List<ContentValues> {
    return todoRepository.getBookmarksForImport(ProductKey(targetPKey!!)).map { it.toContentValues() }
}
