package com.jalvovan.domain.repository

import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.book.BookId

/**
 * A bookmark is identified by its book id and uid. deleteBookmarks takes either a list of
 * bookmarks or one book id and uid pair.
 */
interface BookmarkRepository {

    /**
     * ブックマークを取得する
     *
     * @param bookId 本ID
     *
     * @return ブックマークの一覧
     */
    suspend fun getBookmarks(bookId: BookId?): List<Bookmark>

    /**
     * ブックマークを更新する
     *
     * @param bookId 本ID
     * @param uid UID
     * @param anchor アンカー
     * @param title ブックマークのタイトル
     */
    suspend fun updateBookmark(
        bookId: BookId,
        uid: String,
        anchor: String?,
        title: String?,
    )

    /**
     * ブックマークを削除する
     *
     * @param bookmarks ブックマークの一覧
     */
    suspend fun deleteBookmarks(bookmarks: List<Bookmark>)

    /**
     * ブックマークを削除する
     *
     * @param bookId 本ID
     * @param uid UID
     */
    suspend fun deleteBookmarks(
        bookId: BookId,
        uid: String,
    )
}
