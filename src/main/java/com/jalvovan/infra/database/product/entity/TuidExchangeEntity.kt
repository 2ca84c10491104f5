/*
 * Builds an entity from a raw record map: the "tuid" entry becomes tUid, and every other entry
 * becomes a product-key-to-UID pair.
 */
package com.jalvovan.infra.database.product.entity

data class TuidExchangeEntity(
    val tUid: String?,
    val productKeyAndUidPairs: Map<String, String>
){
    companion object {
        fun from(record: Map<String,Any?>): TuidExchangeEntity{
            // A missing "tuid" key or a null value gives a null tUid, while a non-String value
            // throws ClassCastException.
            val tUid = record["tuid"] as String?
            val productKeyAndUidPairs: Map<String, String> = record.filter { (k, _) -> k != "tuid" } //tuid以外のエントリを製品キーとUIDの組として扱う
                .mapValues { (_, v) -> v as String } //Any型からString型へ

            return TuidExchangeEntity(
                tUid = tUid,
                productKeyAndUidPairs = productKeyAndUidPairs
            )
        }
    }
}
