/*
 * Works out which page to open. A page that the repository finds for nombre wins; otherwise the
 * explicit selectPage is used, then the stored last page, then 0.
 */
package reader.image

import com.jalvovan.domain.data.ProductKey

suspend fun EbookImageViewerActivity.pageNumber(nombre: String?, selectPage: String?): Int
{
    var selPage = 0
    if (nombre != null) {
        val page = todoRepository.getPages(
            ProductKey(pkey),
            nombre)
            .firstOrNull()?.page
        if (page != null) {
            return page
        }
    }
    if (selectPage != null) {
        // toInt throws NumberFormatException if selectPage is not numeric.
        selPage = selectPage.toInt()
    }
    else
    {
        selPage = todoRepository.getLastPage(
            ProductKey(pkey)
        ) ?: 0
    }
    return selPage
}
