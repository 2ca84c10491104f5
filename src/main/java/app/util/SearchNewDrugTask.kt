package app.util

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

/**
 * 新薬の辞書の検索.
 *
 * DBからのデータを[com.jalvovan.domain.data.NewDrugSearchResult]から[android.content.ContentValues]に
 * 変換したリストを返す.
 *
 * @param key           商品キー
 * @param orgKanji      漢字検索語
 * @param orgKana       ひらがなカタカナ検索語
 * @param orgBig        大分類の検索条件
 * @param orgMid        中分類の検索条件
 * @param limit   最大検索件数
 * @param offset  取得データの先頭位置
 * @param search        検索条件など
 * @return              検索結果
 */
internal suspend fun searchNewDrugTask(
    key: ProductKey,
    orgKanji: String?,
    orgKana: String?,
    orgBig: String?,
    orgMid: String?,
    limit: Int,
    offset: Int,
    search: AppSearch
) =
    App.my.todoRepository.searchForNewDrug(
        key,
        orgKanji.takeIf { it?.isNotEmpty() == true },
        orgKana.takeIf { it?.isNotEmpty() == true },
        orgBig.takeIf { it?.isNotEmpty() == true },
        orgMid.takeIf { it?.isNotEmpty() == true },
        limit, offset, search.isIncremental, search.isAdopt
    ).map { it.toContentValues(key) }
