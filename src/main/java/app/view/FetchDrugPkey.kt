/*
 * Returns the product key of the latest content stored under one fixed name, or null.
 */
package app.view

import main.App

internal suspend fun fetchDrugPkey(): String? {
    return App.my.todoRepository.getLatestContent("今日の治療薬")?.productKey?.value
}
