/*
 * Returns the first keyword matching the word for the current ISBN, or null.
 */
package reader.pdf

import com.jalvovan.domain.data.Keyword
import com.jalvovan.domain.data.ProductKey
import reader.PDFInfo

suspend fun EbookPdfViewerActivity.findKeyword(word: String): Keyword? =
    todoRepository.getKeywords(ProductKey(PDFInfo.isbn), word).firstOrNull()
