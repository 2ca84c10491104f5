package com.jalvovan.infra.database.userinfo.migration

import android.content.ContentValues
import android.content.Context
import android.provider.Settings

import com.jalvovan.domain.data.ProductId
import com.jalvovan.infra.preference.SharedPreference

import java.util.UUID

internal suspend fun licenseGetInvalidContents(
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
    // A row is dropped if its pkey is a calc app, valid is NO or trialperiod is positive. pkey and
    // trialperiod must be present.
    val contentsAll3 = contentsAll2.filterNot {
        // 計算アプリの場合は有効とする。
        utilIsCalcApp(it.getAsString("pkey")!!) ||
            // valid が NO のものは対象外とする。
            it.getAsString("valid") == "NO" ||
            // trialperiod > 0 のものは対象外とする。
            it.getAsInteger("trialperiod") > 0
    }
    // A row is invalid when the key derived from its mask differs from its stored lkey.
    val contentsInvalid = contentsAll3.mapNotNull {
        val mask = it.getAsString("mask")!!
        val key = licenseGetKey(context, sharedPreference, mask)
        if (key != it.getAsString("lkey")) it else null
    }
    return contentsInvalid
}

private fun utilIsCalcApp(pkey: String): Boolean {
    val value = try {
        pkey.toLong()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        return false
    }
    // Only a numeric pkey below 100 counts; a non-numeric pkey returns false.
    return value < 100L
}

internal suspend fun licenseGetKey(
    context: Context,
    sharedPreference: SharedPreference,
    mask: String
): String {
    var pid = licenseGetPid(context, sharedPreference)
    // After removing "G" every character must be a digit, and mask needs at least as many digit
    // characters.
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
        // Example: pid digit 7 and mask digit 3 give 7 xor 3 = 4, then (4 + 3) % 10 = 7.
        val alt = (e % 10 + maskByte) % 10
        result += "$alt"
        index++
    }
    return result
}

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
            // Each of the last 10 characters becomes its byte value modulo 10.
            val n0 = idBytes[it] % 10
            pid += "$n0"
        }
    }
    // With no current id stored, the previous id is set to an empty string.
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
