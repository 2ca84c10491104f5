/*
 * Room migration from version 9 to 10 that rewrites the lkey of Contents rows whose stored key
 * differs from one computed from the device's product id and the row's mask. migrate reads the
 * rows not marked deleted. licenseGetInvalidContents keeps the rows that don't match, and
 * licenseGetKey supplies the expected key through licenseGetPid. licenseGetPid also writes the
 * product id to SharedPreference, so the migration changes state outside the database.
 */
package com.jalvovan.infra.database.userinfo.migration

import android.content.ContentValues
import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalvovan.infra.preference.SharedPreference
import kotlinx.coroutines.runBlocking
import android.provider.Settings
import com.jalvovan.domain.data.ProductId
import java.util.UUID

@Deprecated("")
internal class DEPRECATED_MIGRATION_9_10(
    private val context: Context,
    private val sharedPreference: SharedPreference
) : Migration(9, 10) {
    /**
     * runBlocking lets the non-suspending migrate call the suspending helpers, and it blocks the
     * migration thread until they return.
     */
    override fun migrate(database: SupportSQLiteDatabase) = runBlocking {
        val contentList = mutableListOf<ContentValues>()

        database.query("SELECT * FROM Contents WHERE del != 'YES'").use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val values = ContentValues()
                    for (i in 0 until cursor.columnCount) {
                        // Lowercasing the names lets later lookups such as "trialperiod" find the
                        // TrialPeriod column, and every value is read as a string.
                        val columnName = cursor.getColumnName(i).lowercase()
                        values.put(columnName, cursor.getString(i))
                    }
                    contentList.add(values)
                } while (cursor.moveToNext())
            }
        }

        val invalidContents = licenseGetInvalidContents(context, sharedPreference, contentList)

        invalidContents.forEach { contents ->
            val mask = contents.getAsString("mask")
            val key = licenseGetKey(context, sharedPreference, mask!!)

            // Because the match is by mask alone, the update also reaches rows with the same mask
            // that the query above skipped.
            database.execSQL(
                "UPDATE Contents SET lkey = ? WHERE mask = ?", arrayOf(
                    key,
                    mask
                )
            )
        }
    }
}

private suspend fun licenseGetInvalidContents(
    context: Context,
    sharedPreference: SharedPreference,
    contentsAll: List<ContentValues>
): List<ContentValues> {
    val appIdsAll = setOf(
        "400199",
        "900001",
        "900004",
    )
    val contentsAll2 = contentsAll.filterNot { it.getAsString("pkey") in appIdsAll }
    val contentsAll3 = contentsAll2.filterNot {
        // 計算アプリの場合は有効とする。
        utilIsCalcApp(it.getAsString("pkey")!!) ||
            // valid が NO のものは対象外とする。
            it.getAsString("valid") == "NO" ||
            // trialperiod > 0 のものは対象外とする。
            it.getAsInteger("trialperiod") > 0
    }
    val contentsInvalid = contentsAll3.mapNotNull {
        val mask = it.getAsString("mask")!!
        val key = licenseGetKey(context, sharedPreference, mask)
        if (key != it.getAsString("lkey")) it else null
    }
    return contentsInvalid
}

/**
 * A pkey that parses to a Long below 100, such as "42" or "-5", counts as exempt, while a
 * non-numeric pkey logs the exception and returns false.
 */
private fun utilIsCalcApp(pkey: String): Boolean {
    val value = try {
        pkey.toLong()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        return false
    }
    return value < 100L
}

/**
 * Each pid digit is XORed with the mask digit at its position, and then (e % 10 + mask digit) % 10
 * is appended. For example, pid G1234 with mask 5678 gives 9, 0, 1 and, from 4 xor 8 = 12, 0, so
 * the key is 9010. The mask needs at least as many digits as the pid.
 */
private suspend fun licenseGetKey(
    context: Context,
    sharedPreference: SharedPreference,
    mask: String
): String {
    var pid = licenseGetPid(context, sharedPreference)
    pid = pid.replace(Regex("G"), "")
    val pidBytes = pid.toByteArray()
    val maskBytes = mask.toByteArray()
    var result = ""
    var index = 0
    for (i in pidBytes.indices) {
        val pidByte = "${pidBytes[i].toChar()}".toInt()
        val st = "${maskBytes[index].toChar()}"
        val maskByte = st.toInt()
        val e = (pidByte xor maskByte)
        val alt = (e % 10 + maskByte) % 10
        result += "$alt"
        index++
    }
    return result
}

/**
 * When no id is stored, this builds "G" plus ten digits, each the byte value mod 10 of one of the
 * last ten characters of android_id. It uses a random UUID instead when android_id is missing or
 * shorter than ten characters, and 'a' (97) gives 7.
 */
private suspend fun licenseGetPid(context: Context, sharedPreference: SharedPreference): String {
    var pid = sharedPreference.getCurrentProductId()?.value
    if (pid == null) {
        // 保存済みのIDがなければ android_id の末尾10文字から "G" + 数字列を生成する。
        var androidId = Settings.Secure.getString(context.contentResolver, "android_id")
        if (androidId == null || androidId.length < 10) {
            androidId = UUID.randomUUID().toString()
        }
        pid = "G"
        val idBytes = androidId.substring(androidId.length - 10).toByteArray()
        idBytes.indices.forEach {
            val n0 = idBytes[it] % 10
            pid += "$n0"
        }
    }
    licensePidSave(sharedPreference, pid!!)
    return pid!!
}

private suspend fun licensePidSave(sharedPreference: SharedPreference, productID: String) {
    val pid2 = sharedPreference.getCurrentProductId()?.value ?: ""
    if (pid2 != productID) {
        sharedPreference.setPreviousProductId(ProductId(pid2))
    }
    sharedPreference.setCurrentProductId(ProductId(productID))
}
