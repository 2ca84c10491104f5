package com.jalvovan.domain.data

/**
 * 索引検索結果
 *
 * @property page 仮ページ
 * @property nombre ノンブル
 * @property title 見出し
 */
data class IndexSearchResult2(
        val page: Int?,
        val nombre: String,
        val title: String?,
        val words: String?
)
