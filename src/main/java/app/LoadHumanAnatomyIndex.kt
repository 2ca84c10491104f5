/*
 * Fetches the HumanAnatomy display index for the product key in now, linking to it only if found.
 */
package app

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

internal suspend fun AppFragment.loadHumanAnatomyIndex() {
    val index = todoRepository.getDisplayIndex(ProductKey(now.getAsString("pkey")), false, "HumanAnatomy", null)?.toContentValues(ProductKey(now.getAsString("pkey")))
    index?.let { appLink(it) }
}
