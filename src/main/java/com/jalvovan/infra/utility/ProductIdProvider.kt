package com.jalvovan.infra.utility

import android.content.Context
import android.provider.Settings
import com.jalvovan.domain.data.ProductId
import java.util.UUID

/**
 * Derives the device's product id: "G" followed by the byte value modulo 10 of each of the last
 * 10 characters of ANDROID_ID, or of a random UUID when ANDROID_ID is missing or shorter.
 */
object ProductIdProvider {
    fun getProductId(context: Context): ProductId = ProductId("G" + Settings.Secure
        .getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        .let { if (it == null || it.length < 10) UUID.randomUUID().toString() else it }
        .let { it.substring(it.length - 10) }
        .run { toByteArray() }
        .fold("") { productID, byte -> "" + productID + (byte % 10) })
}

/**
 * The licence key of this product id under mask: for each digit p of the id without "G" and the
 * mask digit m at the same place, ((p xor m) % 10 + m) % 10.
 */
fun ProductId.toLicenseKey(mask: String): String {
    val maskBytes = mask.toByteArray()
    var key = ""
    value.replace("G", "").toByteArray().forEachIndexed { index, b ->
        val p = ("" + b.toInt().toChar()).toInt()
        val m = ("" + maskBytes[index].toInt().toChar()).toInt()
        key += (((p xor m) % 10 + m) % 10).toString()
    }
    return key
}
