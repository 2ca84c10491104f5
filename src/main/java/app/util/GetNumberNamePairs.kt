package app.util

import android.util.Pair
import com.jalvovan.domain.data.ProductKey
import main.App

private suspend fun getNumberNamePairs(task: HtmlTask, pkey: String, uid: String, html: String): List<Pair<String, String>> {

    val hasImageBlock = App.my.todoRepository.isImageBlockExist_eomwAbI(ProductKey(pkey))

    // With an image block, pairs come straight from uid and html is ignored.
    if (hasImageBlock) {
        return App.my.todoRepository.getImageLineNumbers_JMMy_Vg(ProductKey(pkey), uid)
                .map { Pair(it.first, it.second) }
    }

    val imagesNames = task.getImages(pkey, html)
    // Pairs here are lineNumber first, then uid.
    return App.my.todoRepository.getImageLineNumbers_JMMy_Vg_2(ProductKey(pkey), imagesNames.toList())
            .map { Pair(it.lineNumber, it.uid) }
}
