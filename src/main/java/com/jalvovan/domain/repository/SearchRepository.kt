/*
 * Suspending search calls: book search, store search with an optional page, cross search in three
 * scopes, keyword suggestions, and sending a cross search event.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.search.booksearch.BookSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.data.search.storesearch.StoreSearchResult

interface SearchRepository {
    suspend fun sendCrossSearchEvent()
    suspend fun bookSearch(query: String): BookSearchResult
    suspend fun storeSearch(query: String, page: Int?): StoreSearchResult
    suspend fun crossSearch(query: String): List<CrossSearchResult>
    suspend fun crossSearch(query: String, folderId: FolderId): List<CrossSearchResult>
    /**
     * Unlike the other overloads, this one returns a single nullable result, located by book and
     * offset.
     */
    suspend fun crossSearch(query: String, bookId: BookId, offset: Int): CrossSearchResult?
    suspend fun getSuggestKeywords(query: String): List<String>
}
