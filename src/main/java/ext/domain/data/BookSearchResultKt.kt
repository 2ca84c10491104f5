/*
 * Packs a BookSearchResult into ContentValues under the product key the caller supplies, and
 * stores the sort field under the key sort1.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.BookSearchResult
import com.jalvovan.domain.data.ProductKey

fun BookSearchResult.toContentValues(productKey: ProductKey): ContentValues {
    return ContentValues().apply {
        // プロダクトキー ※
        put("pkey", productKey.value)
        // 本文、目次、索引の区別 ※
        put("type", type)
        // ページ位置 ※
        put("page", page)
        // ノンブル ※
        put("nombre", nombre)
        // 本、目次、索引のカテゴリ ※
        put("sort1", sort)
        // コンテンツタイトル ※
        put("title", title)
        // 内容文字列 ※
        put("sentence", sentence)
    }
}
