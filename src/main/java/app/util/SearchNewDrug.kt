/*
 * Runs a new-drug search through the shared repository and converts each returned row to
 * ContentValues for the given product key. Blank text filters are turned into null first.
 */
package app.util

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

/**
 * limit and offset must not be null, or the !! below throws NullPointerException before the
 * repository is called.
 */
suspend fun searchNewDrug(productKey: ProductKey,
                          orgvname2: String?,
                          orgvname3: String?,
                          bignavi: String?,
                          midnavi: String?,
                          limit: Int?, offset: Int?,
                          appSearch: AppSearch): List<ContentValues> {
    val repo = App.my.todoRepository
    val pkey = productKey
    // Empty filters are passed on as null
    val orgKanji = if (!orgvname2.isNullOrEmpty()) orgvname2 else null
    val orgKana = if (!orgvname3.isNullOrEmpty()) orgvname3 else null
    val big = if (!bignavi.isNullOrEmpty()) bignavi else null
    val mid = if (!midnavi.isNullOrEmpty()) midnavi else null

    // isIncremental is read as it is currently set, for example by loadIncremental.
    return repo.searchForNewDrug(
        pkey,
        orgKanji,
        orgKana,
        big,
        mid,
        limit!!,
        offset!!,
        appSearch.isIncremental,
        appSearch.isAdopt
    ).map {
        it.toContentValues(productKey)
    }
}
