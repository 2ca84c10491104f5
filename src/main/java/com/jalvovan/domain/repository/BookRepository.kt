package com.jalvovan.domain.repository

import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.Page
import com.jalvovan.domain.data.Progress
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookDownloadItems
import com.jalvovan.domain.data.book.BookId
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * getBooks has overloads for all books, one folder, or a list of ids. downloadBook and
 * cancelDownload are not suspend and return nothing. Their outcome is observed through
 * getDownloadProgress, a StateFlow of progress keyed by BookId, and through the
 * getDownloadFinished and getDownloadError SharedFlows. Each error is paired with its BookId.
 */
interface BookRepository {

    /**
     * 購入済みの本が更新されたことを通知する
     */
    val purchasedBooksUpdated: SharedFlow<Unit>

    /**
     * 購入済みの本を同期する
     */
    suspend fun syncPurchasedBooks()

    /**
     * すべての本を取得する
     */
    suspend fun getBooks(): List<Book>

    /**
     * 指定したフォルダーの本を取得する
     *
     * @param folderId フォルダーID
     */
    suspend fun getBooks(folderId: FolderId): List<Book>

    /**
     * 指定した本を取得する
     *
     * @param ids 本のID
     */
    suspend fun getBooks(ids: List<BookId>): List<Book>

    /**
     * 指定した本を取得する
     *
     * @param id 本のID
     */
    suspend fun getBook(id: BookId): Book?

    /**
     * ダウンロード可能な本の一覧を取得する
     *
     * @param isTrial 試し読みコンテンツかどうか
     */
    suspend fun getBookDownloadItems(isTrial: Boolean): BookDownloadItems

    /**
     * ダウンロードの進捗を取得する
     */
    val downloadProgress: StateFlow<Map<BookId, Progress>>

    /**
     * ダウンロード完了したときに通知する
     */
    val downloadFinished: SharedFlow<BookId>

    /**
     * ダウンロードのエラーを通知する
     */
    val downloadError: SharedFlow<Pair<BookId, Exception>>

    /**
     * 本をダウンロードする
     *
     * @param id 本のID
     * @param name 本の名前
     * @param copyright 著作権表示
     * @param isTrial 試し読みコンテンツかどうか
     */
    fun downloadBook(
        id: BookId,
        name: String,
        copyright: String,
        isTrial: Boolean,
    )

    /**
     * 本のダウンロードをキャンセルする
     *
     * @param id 本のID
     */
    fun cancelDownload(id: BookId)

    /**
     * 本のページを取得する
     *
     * @param bookId 本のID
     * @param page ページ
     */
    suspend fun getPages(bookId: BookId, page: Int): List<Page>

    /**
     * 本を削除する
     *
     * @param books 本の一覧
     */
    suspend fun deleteBooks(books: List<Book>)

    /**
     * 本の表示状態を変更する
     *
     * @param ids 本のIDの一覧
     * @param isVisible true: 表示する/false: 非表示にする
     */
    suspend fun updateBooksVisibility(ids: List<BookId>, isVisible: Boolean)

    /**
     * 本の表示状態を変更する
     *
     * @param id 本のID
     * @param isVisible true: 表示する/false: 非表示にする
     */
    suspend fun updateBookVisibility(id: BookId, isVisible: Boolean)

    /**
     * 非表示の本の本棚に保存した ID を取得する
     */
    suspend fun getHiddenBooks(): Set<BookId>
}
