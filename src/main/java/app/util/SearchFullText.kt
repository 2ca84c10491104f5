package app.util

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

// 全文検索を実行する
suspend fun searchFullText(
    pkey: String, qs_kanji: String?, qs_kana: String?, limit: Int, offset: Int): List<ContentValues>
{
    //  検索結果をContentValuesへ変換
    return App.my.todoRepository.fullTextSearch(ProductKey(pkey),
        qs_kanji.hasLen(), qs_kana.hasLen(), limit = limit, offset = offset
    ).map { it.toContentValues(ProductKey(pkey)) }
}
