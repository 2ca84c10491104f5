/*
 * Room migration from schema 9 to 10 that rewrites the lkey in Contents for rows whose stored key
 * no longer matches the key derived from the current product id. Undeleted rows are read into
 * ContentValues and filtered by licenseGetInvalidContents. A new key is then written for each
 * remaining mask. Reading the product id through licenseGetPid also saves it to preferences.
 */
package com.jalvovan.infra.database.userinfo.migration

import android.content.ContentValues
import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalvovan.infra.preference.SharedPreference
import kotlinx.coroutines.runBlocking
import com.jalvovan.domain.data.ProductId
import com.jalvovan.infra.utility.ProductIdProvider

class Migration_9_10(
    private val context: Context,
    private val sharedPreference: SharedPreference,
) : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // runBlocking lets the non-suspending migrate call the suspend preference helpers, and it
        // blocks the migration thread until they finish.
        runBlocking {
            val contentAllList = database.query("SELECT * FROM Contents WHERE del != 'YES'").use {
                val resultList = arrayListOf<ContentValues>()
                if (it.moveToFirst()) {
                    do {
                        val values = ContentValues()
                        for (i in 0 until it.columnCount) {
                            // Column names are lowercased so that the fixed keys read later, such
                            // as mask and pkey, match; every value is stored as text.
                            val columnName = it.getColumnName(i).lowercase()
                            values.put(columnName, it.getString(i))
                        }
                        resultList.add(values)
                    } while (it.moveToNext())
                }
                resultList
            }
            licenseGetInvalidContents(
                context = context,
                sharedPreference = sharedPreference,
                contentsAll = contentAllList,
            ).forEach {
                val mask = it.getAsString("mask")!!
                val lkey = licenseGetKey(context = context, sharedPreference = sharedPreference, mask = mask)
                // The update matches on mask alone, so every row with that mask gets the new key,
                // including deleted rows.
                database.execSQL(
                    sql = """UPDATE Contents SET lkey = ? WHERE mask = ?""",
                    bindArgs = arrayOf(lkey, mask),
                )
            }
        }
    }
}

private suspend fun licenseGetInvalidContents(
    context: Context,
    sharedPreference: SharedPreference,
    contentsAll: List<ContentValues>,
): List<ContentValues> {  // 無効Contentsリストを返す
    return contentsAll
        .filter { it.getAsString("pkey") !in setOf("400199", "900001", "900004") } // 除外対象の商品でない かつ
        .filter { !utilIsCalcApp(pkey = it.getAsString("pkey")!!) } // 電卓でない かつ
        .filter { it.getAsString("valid") != "NO" }                 // 無効でない かつ
        .filter { it.getAsInteger("trialperiod") <= 0 }             // 体験版が有効な場合を除く
        .filter {
            // A row counts as invalid when its stored lkey differs from the key derived now from
            // the current product id.
            val mask = it.getAsString("mask")!!
            val currentKey = licenseGetKey(context = context, sharedPreference = sharedPreference, mask = mask)
            it.getAsString("lkey") != currentKey
        }
}

/**
 * pkey が 100 未満の数値なら電卓アプリとみなす。
 */
private fun utilIsCalcApp(pkey: String): Boolean {
    // A non-numeric pkey is logged and does not count as a calculator.
    return try {
        val intPkey = pkey.toLong()
        intPkey < 100
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        false
    }
}

/**
 * pid と mask から key を返す
 */
private suspend fun licenseGetKey(
    context: Context,
    sharedPreference: SharedPreference,
    mask: String,
): String {
    val pid = licenseGetPid(context = context, sharedPreference = sharedPreference).replace("G", "")
    var key = ""
    val pidByte = pid.toByteArray()
    val maskByte = mask.toByteArray()
    // Each pid byte must be a digit and must have a digit at the same mask position, or toInt or
    // the index lookup throws; for example, pid 7 and mask 3 give 7 xor 3 = 4, and (4 + 3) % 10 =
    // 7.
    pidByte.forEachIndexed { index, b ->
        val c1 = ("" + b.toInt().toChar()).toInt()
        val c2 = ("" + maskByte[index].toInt().toChar()).toInt()
        key += (((c1.xor(c2) % 10) + c2) % 10).toString()
    }
    return key
}

/**
 * pid を返す（未保存なら端末IDから生成して保存する）
 */
private suspend fun licenseGetPid(
    context: Context,
    sharedPreference: SharedPreference,
): String {
    // A stored current id takes precedence; otherwise one comes from ProductIdProvider, and either
    // way it is saved again.
    var productID = sharedPreference.getCurrentProductId()?.value ?: ProductIdProvider.getProductId(context).value
    licensePidSave(
        sharedPreference = sharedPreference,
        productID = productID,
    )
    return productID
}

private suspend fun licensePidSave(
    sharedPreference: SharedPreference,
    productID: String,
) {
    val oldPid = sharedPreference.getCurrentProductId()?.value ?: ""
    // The previous id is replaced only when the id changes, so repeated calls with the same id
    // leave it unchanged.
    if (oldPid != productID) {
        sharedPreference.setPreviousProductId(ProductId(oldPid))
    }
    sharedPreference.setCurrentProductId(ProductId(productID))
}
