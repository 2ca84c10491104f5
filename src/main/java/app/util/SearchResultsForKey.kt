/*
 * Picks one of four repository searches by flags and returns its rows as ContentValues built with
 * the same product key.
 */
package app.util

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

// 検索種別に応じた検索を実行する
suspend fun searchResultsForKey(
    pkey: String, isFTS: Boolean, qs_kanji: String?, qs_kana: String?, qs_big: String?, qs_mid: String?,
    limit: Int, offset: Int, isUgram: Boolean, isNgram: Boolean): List<ContentValues>
{
    val pk = ProductKey(pkey)
    // Flags are checked FTS, then Ugram, then Ngram, so an earlier true flag wins; with none set,
    // the index search runs.
    return if (isFTS) {
        App.my.todoRepository.searchForFts(pk,
            qs_kanji.hasLen(), qs_kana.hasLen(), qs_big.hasLen(), qs_mid.hasLen(),
            limit = limit, offset = offset)
            .map { it.toContentValues(pk) }
    } else if (isUgram) {
        // Ugram and Ngram use only the kana query; kanji, big and mid are ignored.
        App.my.todoRepository.searchForUgram(pk, qs_kana.hasLen(),
            limit = limit, offset = offset)
            .map { it.toContentValues(pk) }
    } else if (isNgram) {
        App.my.todoRepository.searchForNgram(pk, qs_kana.hasLen(),
            limit = limit, offset = offset)
            .map { it.toContentValues(pk) }
    } else {
        App.my.todoRepository.indexSearch(pk,
            qs_kanji.hasLen(), qs_kana.hasLen(), qs_big.hasLen(), qs_mid.hasLen(),
            limit = limit, offset = offset)
            .map { it.toContentValues(pk) }
    }
}

// 空文字列はnullとして扱う
fun String?.hasLen(): String? {
    // A whitespace-only string counts as having length and is returned unchanged.
    return if (this.isNullOrEmpty()) null else this
}
