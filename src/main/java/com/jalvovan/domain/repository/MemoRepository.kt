package com.jalvovan.domain.repository

import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.book.BookId

/**
 * Every member suspends. Lookup by bookId and uid returns null when there is no memo, and update accepts a
 * null lineNumber.
 */
interface MemoRepository {
    // getMemos(bookId) : メモ取得
    suspend fun getMemos(bookId: BookId): List<Memo>

    // getMemos() : メモ（全体）取得
    suspend fun getMemos(): List<Memo>

    // getMemos(query) : メモ検索
    suspend fun getMemos(query: String): List<Memo>

    // getMemo(bookId, uid) : メモ取得
    suspend fun getMemo(bookId: BookId, uid: String): Memo?

    // deleteMemos(memos) : メモ削除
    suspend fun deleteMemos(memos: List<Memo>)

    // delete(bookId, uid) : メモ削除
    suspend fun delete(bookId: BookId, uid: String)

    // update() : メモ更新
    suspend fun update(bookId: BookId, uid: String, lineNumber: Int?, text: String)
}
