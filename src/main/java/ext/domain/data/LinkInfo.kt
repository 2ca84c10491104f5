/*
 * Builds a ContentValues row from a LinkInfo under the caller's pkey, pairing the current app id
 * and uid with the referred app id, uid and page anchor, plus a title and parent.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.LinkInfo
import com.jalvovan.domain.data.ProductKey

/**
 * [ContentValues]に変換.
 * [productKey]をpkeyカラムに設定.
 */
fun LinkInfo.toContentValues(
    productKey: ProductKey,
): ContentValues {
    val values = ContentValues()
    values.put("pkey", productKey.value)
    // The keys join the words without separators, so currentAppId becomes currentappid.
    values.put("currentappid", currentAppId)
    values.put("currentuid", currentUid)
    values.put("referappid", referAppId)
    values.put("referuid", referUid)
    values.put("referpageanchor", referPageAnchor)
    values.put("title", title)
    values.put("parent", parent)
    return values
}
