package com.jalvovan.domain.data.search.booksearch

import com.jalvovan.domain.data.book.Book

/**
 * 書籍検索結果
 * @param books 検索で見つかった書籍
 */
data class BookSearchResult(
    val books: List<Book>
)
