package com.jalvovan.domain.repository

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.product.ebook.EbookType

/**
 * Resolves the EbookType of a book from its BookId.
 */
interface EbookRepository {

    /**
     * 電子書籍のタイプを取得する
     */
    suspend fun getEbookType(bookId: BookId): EbookType
}
