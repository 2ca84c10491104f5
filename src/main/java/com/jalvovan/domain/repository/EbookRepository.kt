package com.jalvovan.domain.repository

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.product.ebook.EbookType

/**
 * Resolves the EbookType of a book from its BookId, and holds the e-book viewers' spread (two-page)
 * setting.
 */
interface EbookRepository {

    /**
     * 電子書籍のタイプを取得する
     */
    suspend fun getEbookType(bookId: BookId): EbookType

    /**
     * 見開き表示が有効かどうかを取得する
     */
    suspend fun isSpreadViewEnabled(): Boolean

    /**
     * 見開き表示の有効・無効を更新する
     */
    suspend fun setSpreadViewEnabled(isEnabled: Boolean)
}
