/*
 * Flattens a Sticky note into ContentValues, pairing its book's key value with page, position,
 * color, text, ordering and timestamp fields.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.book.value

fun Sticky.toContentValues(): ContentValues {
    return ContentValues().apply{
        // ユニークキー ※
        put("id", this@toContentValues.id?.value)
        // 対象プロダクト設定Key ※
        put("pkey", this@toContentValues.bookId.value)
        // 対象ファイル名 ※
        put("page", this@toContentValues.page)
        // ノンブル ※
        put("nombre", this@toContentValues.nombre)
        // スティッキー表示位置 ※
        put("name", this@toContentValues.productName)
        // スティッキータイトル ※
        put("title", this@toContentValues.pageTitle)
        // スティッキー本文 ※
        put("text", this@toContentValues.stickyText)
        // スティッキー色 ※
        put("color", this@toContentValues.color)
        // X座標 ※
        put("x", this@toContentValues.x)
        // Y座標 ※
        put("y", this@toContentValues.y)
        // 作成日
        put("cdate", this@toContentValues.cDate)
        // 更新日
        put("udate", this@toContentValues.uDate)
        // 並び順
        put("stickyorder", this@toContentValues.stickyOrder)
    }
}
