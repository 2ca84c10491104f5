/*
 * Suspending storage for stickies, each named by the StickyId that addSticky returns; that id is
 * then used for lookup, text update and deletion, singly or as a list.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.book.BookId

/**
 * addSticky passes page, nombre, color and the x and y position as String values, and getSticky's
 * result is nullable.
 */
interface StickyRepository {
    // getStickies() : 付箋してある文書を取得
    suspend fun getStickies(): List<Sticky>

    // getStickies(query) : 付箋検索
    suspend fun getStickies(query: String): List<Sticky>

    // getSticky(id) : 付箋取得
    suspend fun getSticky(id: StickyId): Sticky?

    // addSticky() : 付箋追加
    suspend fun addSticky(
        bookId: BookId,
        page: String,
        nombre: String,
        name: String,
        title: String,
        text: String,
        color: String,
        x: String,
        y: String
    ): StickyId

    // updateSticky() : 付箋更新
    suspend fun updateSticky(id: StickyId, text: String)

    // deleteStickies(ids) : 付箋削除
    suspend fun deleteStickies(ids: List<StickyId>)

    // deleteSticky(id) : 付箋削除
    suspend fun deleteSticky(id: StickyId)
}
