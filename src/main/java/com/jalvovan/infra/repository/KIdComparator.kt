/*
 * Orders YakkaEntity rows by kId through a caller-supplied comparator, cast unchecked so it
 * accepts kId values.
 */
package com.jalvovan.infra.repository

import com.jalvovan.infra.database.product.entity.YakkaEntity

class KIdComparator<T>(private val comparator: Comparator<in T>) :
    Comparator<YakkaEntity> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: YakkaEntity, o2: YakkaEntity): Int =
        (comparator as Comparator<Any?>).compare(o1.kId, o2.kId)
}
