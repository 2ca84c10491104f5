/*
 * Holds one record's big and num columns, built from a lowercase-keyed column map.
 */
package com.jalvovan.infra.database.product.entity

data class BigOrderEntity(
    val big: String?,
    val num: Int?
) {
    companion object {
        /**
         * A value whose type differs from the declared one makes the cast throw.
         */
        fun from(record: Map<String, Any?>) = BigOrderEntity(
            big = record["big"] as String?,
            num = record["num"] as Int?
        )
    }
}
