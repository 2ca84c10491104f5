/*
 * Answers two questions for the viewers: whether a book is shown as a PDF or as page images, and
 * whether spread view is on. Both run on the injected coroutine context because they touch the
 * file system or shared preferences.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class EbookRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val pathProvider: PathProvider,
    private val sharedPreference: SharedPreference,
) : EbookRepository {
    override suspend fun getEbookType(bookId: BookId): EbookType =
        withContext(coroutineContext) {
            val key = ProductKey(bookId.value)
            // The type depends only on whether the PDF file exists at the path derived from the
            // book's key. A missing PDF means IMAGE, and no other file is checked.
            val pdfExists = pathProvider.getPdfFile(key).exists()
            when {
                pdfExists -> EbookType.PDF
                else -> EbookType.IMAGE
            }
        }

    /**
     * The preference the Other tab's spread switch and the viewers read; unset counts as on, as
     * they read it.
     */
    override suspend fun isSpreadViewEnabled(): Boolean = withContext(coroutineContext) {
        sharedPreference.getIsSpreadPageOn() ?: true
    }

    override suspend fun setSpreadViewEnabled(isEnabled: Boolean) = withContext(coroutineContext) {
        sharedPreference.setIsSpreadPageOn(isEnabled)
    }
}
