/*
 * Asks the repository whether pkey's product is a trial; pkey must be non-null.
 */
package app.view

import com.jalvovan.domain.data.ProductKey
import main.App

suspend fun isTrialApp(pkey: String?): Boolean {
    return App.my.todoRepository.isTrial(ProductKey(pkey!!))
}
