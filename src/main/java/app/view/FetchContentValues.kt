/*
 * Loads content for the given product key as ContentValues, or null when the repository returns no
 * content.
 */
package app.view

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

internal suspend fun fetchContentValues(nextPkey: String): ContentValues? {
    return App.my.todoRepository.getContent(ProductKey(nextPkey))?.toContentValues()
}
