package app.util

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

/**
 * Stedmanの辞書の検索.
 *
 * DBからのデータを[com.jalvovan.domain.data.StedmanSearchResult]から[ContentValues]に
 * 変換したリストを返す.
 *
 * @param key      商品キー
 * @param orgKanji 漢字検索語
 * @param limit   最大検索件数
 * @param offset  取得データの先頭位置
 * @return        検索結果
 */
internal suspend fun searchStedmanTask(
    key: ProductKey,
    orgKanji: String,
    limit: Int,
    offset: Int
) = mutableListOf<ContentValues>().also { ll ->
    App.my.todoRepository.searchForStedman(key, orgKanji, limit, offset).forEach { sr ->
        ll += sr.toContentValues(key)
    }
}
