/*
 * Lists the product keys of the latest contents for one fixed title, giving an empty string where
 * a key is missing.
 */
package app.view

import main.App

suspend fun parseActionPkeys() : List<String> {
    val contents = App.my.todoRepository.getLatestContents("当直医マニュアル")
    return contents.map { it.productKey?.value ?: "" }
}
