/*
 * Reads seven string columns of a record into a LinkInfoEntity, and `toModel` copies them
 * unchanged into a LinkInfo.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.LinkInfo

data class LinkInfoEntity(
    val currentAppId: String?,
    val currentUid: String?,
    val referAppId: String?,
    val referUid: String?,
    val referPageAnchor: String?,
    val title: String?,
    val parent: String?
) {
    fun toModel(): LinkInfo = LinkInfo(
        currentAppId = currentAppId,
        currentUid = currentUid,
        referAppId = referAppId,
        referUid = referUid,
        referPageAnchor = referPageAnchor,
        title = title,
        parent = parent
    )

    companion object {
        // Each key is the property name in lower case, so currentAppId is read from currentappid.
        // A missing key gives null, and a value that is not a String makes the `as` cast throw
        // ClassCastException.
        fun from(record: Map<String, Any?>): LinkInfoEntity {
            return LinkInfoEntity(
                currentAppId = record["currentappid"] as String?,
                currentUid = record["currentuid"] as String?,
                referAppId = record["referappid"] as String?,
                referUid = record["referuid"] as String?,
                referPageAnchor = record["referpageanchor"] as String?,
                title = record["title"] as String?,
                parent = record["parent"] as String?
            )
        }
    }
}
