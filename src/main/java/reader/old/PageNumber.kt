/*
 * Chooses the page to open in priority order: the page mapped to the nombre, then the given page,
 * then the stored last page, else 0.
 */
package reader.old

import com.jalvovan.domain.data.ProductKey

// 戻り値：ノンブル指定のページ、指定の開始ページ、または前回の頁（なければ0）
private suspend fun ReaderActivity.pageNumber(nombre: String?, selectPage: String?): Int
{

    if(nombre != null)
    {
        val pageNumber = todoRepository.getPages(
            ProductKey(pkey),
            nombre
        ).firstOrNull()?.page
        if(pageNumber != null)
        {
            return pageNumber
        }
    }

    if(selectPage != null)
    {
        // toInt throws NumberFormatException for non-numeric text; "12" gives 12.
        return selectPage.toInt()
    }

    val lastPage = todoRepository.getLastPage(ProductKey(pkey))
    if(lastPage != null)
    {
        return lastPage
    }

    return 0
}
