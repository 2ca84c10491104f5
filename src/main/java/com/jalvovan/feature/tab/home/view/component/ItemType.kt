package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreCategory
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

/**
 * ホームのアイテムタイプ
 */
internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyGridScopeItemType {

    /**
     * @param book 本
     */
    class RecentAccessBook(book: Book) : ItemType(
        key = "recent_access_book_${book.id}",
        contentType = "book",
    )

    /**
     * @param book ランキング本
     */
    class BestsellerBookItem(book: BestsellerBook) : ItemType(
        key = "bestseller_book_${book.storeBookId}",
        contentType = "bestseller_book",
    )

    /**
     * @param categories カテゴリ
     */
    class Categories(categories: List<StoreCategory>) : ItemType(
        key = "categories_${categories.joinToString(separator = "_")}",
        contentType = "categories",
    )

    /**
     * @param customizeArea キャンペーン情報
     */
    class Campaign(customizeArea: CustomizeArea) : ItemType(
        key = "campaign_${customizeArea.groupId}_${customizeArea.categoryId}",
        contentType = "campaign",
    )
}
