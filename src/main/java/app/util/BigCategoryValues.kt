/*
 * Turns a product's big categories into ContentValues rows, one per category under the key big.
 */
package app.util

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import main.App

suspend fun bigCategoryValues(productKey: String?): List<ContentValues> =
    App.my.todoRepository.getBigCategories(productKey = ProductKey(productKey!!)).map { big ->
        ContentValues().apply { put("big", big) }
    }
