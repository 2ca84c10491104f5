/*
 * Decodes an enquete entry with a title and a URL, the URL parsed through UriSerializer, and
 * toModel copies both into the domain EnqueteLink.
 */
package com.jalvovan.infra.firebase.json

import android.net.Uri
import com.jalvovan.domain.data.EnqueteLink
import com.jalvovan.infra.utility.serializer.UriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EnqueteJson(
    val title: String,
    @Serializable(with = UriSerializer::class) val url: Uri
) {
    /**
     * Both fields are non-null, so unlike AnnouncementJson this mapping always returns a link.
     */
    fun toModel(): EnqueteLink = EnqueteLink(
        title = title,
        url = url
    )
}
