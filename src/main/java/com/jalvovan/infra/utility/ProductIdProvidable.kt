/*
 * Supplies the Context and SharedPreference that getProductId reads.
 */
package com.jalvovan.infra.utility

import android.content.Context
import com.jalvovan.infra.preference.SharedPreference

interface ProductIdProvidable {
    val context: Context
    val sharedPreference: SharedPreference
}
