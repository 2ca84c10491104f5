/*
 * Lists the middle categories under one big category of a product as ContentValues rows, one per
 * name under the key midcategory.
 */
package app.util

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import main.App

/**
 * Both arguments are required; either being null throws NullPointerException.
 */
suspend fun middleCategoryValues(productKey: String?, big: String?): List<ContentValues> =
    App.my.todoRepository.getMiddleCategories(
        productKey = ProductKey(productKey!!),
        bigCategory = big!!
    ).map { mid ->
        ContentValues().apply { put("midcategory", mid) }
    }
