/*
 * Turns a raw record map into a UID plus every other column as a key-to-string pair.
 */
package com.jalvovan.infra.database.product.entity

data class UidExchangeEntity(
    val uid: String?,
    val productKeyAndUidPairs: Map<String, String>
) {
    companion object {
        /**
         * Any non-"uid" value that is null or not a String makes the cast throw.
         */
        fun from(record: Map<String, Any?>): UidExchangeEntity =
            UidExchangeEntity(
                uid = record["uid"] as String?,
                productKeyAndUidPairs = record.filter { it.key != "uid" }.mapValues { it.value as String }
            )
    }
}
