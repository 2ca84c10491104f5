package com.jalvovan.domain.repository

import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId

/**
 * Covers per-book reading history keyed by book id and uid, recently accessed books updated one
 * BookId at a time, and app-wide search keyword history.
 */
interface HistoryRepository {

    /**
     * 履歴を取得する
     *
     * @param bookId 本ID
     *
     * @return 履歴
     */
    suspend fun getHistories(bookId: BookId?): List<History>

    /**
     * 履歴を削除する
     *
     * @param histories 履歴
     */
    suspend fun deleteHistories(histories: List<History>)

    /**
     * 履歴を削除する
     *
     * @param bookId 本ID
     * @param uid UID
     */
    suspend fun deleteHistories(
        bookId: BookId,
        uid: String?,
    )

    /**
     * 最近読んだ本を取得する
     *
     * @return 本の一覧
     */
    suspend fun getRecentAccessBooks(): List<Book>

    /**
     * 最近読んだ本を更新する
     *
     * @param id アクセスしたBookId
     */
    suspend fun updateRecentAccessBook(id: BookId)

    /**
     * 検索履歴を取得する
     *
     * @return 検索履歴
     */
    suspend fun getSearchKeywordHistories(): List<String>

    /**
     * 検索履歴を更新する
     *
     * @param query 検索キーワード
     */
    suspend fun updateSearchKeywordHistory(query: String)

    /**
     * 検索履歴をすべて削除する
     */
    suspend fun deleteSearchKeywordHistories()
}
