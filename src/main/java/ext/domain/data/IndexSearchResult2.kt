/*
 * Converts an IndexSearchResult2 into a string map with capitalized keys, where pkey and Name come
 * from the caller.
 */
package ext.domain.data

import com.jalvovan.domain.data.IndexSearchResult2
import com.jalvovan.domain.data.ProductKey

/**
 * [Map]に変換.
 * @param productKey pkeyに設定されるプロダクトキー
 * @param name Nameに設定される名前
 */
fun IndexSearchResult2.toMap(productKey: ProductKey, name: String): Map<String, String> {
    return mapOf(
        "pkey" to productKey.value,
        "Name" to name,
        "Page" to (page?.toString() ?: ""),
        "Nombre" to nombre,
        "Title" to (title ?: ""),
        "Words" to (words ?: ""),
    )
}
