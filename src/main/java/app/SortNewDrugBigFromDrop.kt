/*
 * Passes a drag reorder to the repository; a null pkey throws NullPointerException.
 */
package app

import com.jalvovan.domain.data.ProductKey

internal suspend fun AppFragment.sortNewDrugBigFromDrop(pkey: String?, fromPosition: Int, toPosition: Int) {
    todoRepository.sortNewDrugBig(ProductKey(pkey!!), fromPosition, toPosition)
}
