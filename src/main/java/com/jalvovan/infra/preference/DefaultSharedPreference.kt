/*
 * Keeps two per-product values in SharedPreferences: a bad-license flag and the last page. Each
 * value's key is a fixed prefix plus the product key's value. The page is stored as a string and
 * parsed back to an Int on read.
 */
package com.jalvovan.infra.preference

import android.content.SharedPreferences
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.infra.ext.android.getBoolean
import com.jalvovan.infra.ext.android.getString
import com.jalvovan.infra.ext.android.setBoolean
import com.jalvovan.infra.ext.android.setString

class DefaultSharedPreference(
    private val preference: SharedPreferences,
) {
    suspend fun getIsBadLicense(key: ProductKey): Boolean {
        // A product with no stored flag reads as false, not null.
        return preference.getBoolean(keyIsBadLicense(key)) ?: false
    }
    suspend fun setIsBadLicense(value: Boolean, key: ProductKey) {
        preference.setBoolean(keyIsBadLicense(key), value)
    }

    suspend fun getLastPage(key: ProductKey): Int? {
        // Returns null when nothing is stored, and toInt throws if the stored string is not a
        // number.
        return preference.getString(keyLastPage(key))?.toInt()
    }
    suspend fun setLastPage(page: Int, key: ProductKey) {
        preference.setString(keyLastPage(key), page.toString())
    }

    private companion object {
        /**
         * A product key value of "A1" gives "BadLicense_A1", so products with different key values
         * get separate entries.
         */
        fun keyIsBadLicense(productKey: ProductKey) = "BadLicense_${productKey.value}"
        fun keyLastPage(productKey: ProductKey) = "LastPage_${productKey.value}"
    }
}
