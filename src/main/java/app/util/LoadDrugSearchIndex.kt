/*
 * Runs a drug search for one product key and stores each result, as ContentValues, in the
 * receiving task's indexList.
 */
package app.util

import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

// 薬品名検索の結果をContentValuesに変換してindexListへ格納する
suspend fun AppSearch.SearchTask.loadDrugSearchIndex(
    pkey: String, big: String?, mid: String?, limit: Int, offset: Int) {
    // Empty big or mid strings become null filters.
    indexList = App.my.todoRepository.searchForDrug(ProductKey(pkey), big.hasLen(), mid.hasLen(), limit, offset)
        .map { it.toContentValues(ProductKey(pkey)) }
}
