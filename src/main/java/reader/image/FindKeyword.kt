/*
 * Returns the first keyword entry that the repository finds for the word in the current book's
 * ISBN, or null when there is none.
 */
package reader.image

import com.jalvovan.domain.data.Keyword
import com.jalvovan.domain.data.ProductKey
import reader.PDFInfo

suspend fun EbookImageViewerActivity.findKeyword(word: String): Keyword? {
    return todoRepository.getKeywords(
        ProductKey(PDFInfo.isbn),
            word).firstOrNull()
}
