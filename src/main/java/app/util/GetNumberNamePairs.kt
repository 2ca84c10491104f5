/*
 * Builds (line number, name) pairs for a product's images, choosing the lookup by whether the
 * product has an image block.
 */
package app.util

import android.util.Pair
import com.jalvovan.domain.data.ProductKey
import main.App

internal suspend fun getNumberNamePairs(task: HtmlTask, pkey: String, uid: String, html: String): List<Pair<String, String>> {

    val hasImageBlock = App.my.todoRepository.isImageBlockExist(ProductKey(pkey))

    // With an image block, lookup uses uid and the html is not parsed.
    if (hasImageBlock) {
        return App.my.todoRepository.getImageLineNumbers(ProductKey(pkey), uid)
                .map { Pair(it.first, it.second) }
    }

    // Otherwise image names extracted from html select the line numbers.
    val imagesNames = task.getImages(pkey, html)
    return App.my.todoRepository.getImageLineNumbers(ProductKey(pkey), imagesNames.toList())
            .map { Pair(it.lineNumber, it.uid) }
}
