/*
 * Wraps the uid column of a row map, with no conversion to a domain model.
 */
package com.jalvovan.infra.database.product.entity

data class InvalidUidEntity(
    val uid: String?,
) {
    companion object {
        fun from(record: Map<String, Any?>): InvalidUidEntity {
            return InvalidUidEntity(
                uid = record["uid"] as String?,
            )
        }
    }
}
