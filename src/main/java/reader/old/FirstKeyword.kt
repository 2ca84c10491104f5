/*
 * Returns the first keyword matching the word for the current ISBN's product, or null if none
 * match.
 */
package reader.old

import com.jalvovan.domain.data.Keyword
import com.jalvovan.domain.data.ProductKey
import reader.PDFInfo

/**
 * 検索語に一致する最初のキーワードを取得
 * @return 最初のキーワード
 */
private suspend fun ReaderActivity.firstKeyword(word: String): Keyword?
{

    return todoRepository.getKeywords(ProductKey(PDFInfo.isbn), word)
        .firstOrNull()
}
