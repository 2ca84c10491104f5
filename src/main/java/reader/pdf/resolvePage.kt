/*
 * Picks the page: a lookup by nombre, then selectPage as a number, then the last saved page, then
 * 0; a failed nombre lookup also falls through.
 */
package reader.pdf

import com.jalvovan.domain.data.ProductKey

suspend fun EbookPdfViewerActivity.resolvePage(nombre: String?, selectPage: String?) = nombre
    ?.let { todoRepository.getPages(ProductKey(pkey), it).firstOrNull()?.page }
    ?: selectPage?.toInt()
    ?: todoRepository.getLastPage(ProductKey(pkey)) ?: 0
