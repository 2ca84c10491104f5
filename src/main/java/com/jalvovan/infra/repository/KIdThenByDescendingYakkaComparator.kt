/*
 * Orders YakkaEntity rows with a first comparator and breaks its ties by yakka in descending
 * order.
 */
package com.jalvovan.infra.repository

import com.jalvovan.infra.database.product.entity.YakkaEntity

class KIdThenByDescendingYakkaComparator<T>(
    private val first: Comparator<YakkaEntity>,
    private val second: Comparator<in T>,
) : Comparator<YakkaEntity> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: YakkaEntity, b: YakkaEntity): Int {
        val reference = this.first.compare(a, b)
        // Passing b before a reverses the second comparator, so larger yakka values sort first.
        return if (reference != 0) reference
        else (this.second as Comparator<Any?>).compare(b.yakka, a.yakka)
    }
}
