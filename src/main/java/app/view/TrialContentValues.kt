/*
 * Converts the product's stored content to ContentValues, or returns null if none exists; a null
 * pkey throws NullPointerException.
 */
package app.view

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

suspend fun trialContentValues(pkey: String?): ContentValues? {
    return App.my.todoRepository.getContent(ProductKey(pkey!!))?.let {
        it.toContentValues()
    }
}
