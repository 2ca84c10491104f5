package com.jalvovan.infra.firebase.json

import com.jalvovan.domain.data.Announcement
import kotlinx.serialization.Serializable

/**
 * Nullable fields let explicit JSON nulls decode; toModel then drops entries lacking a message.
 */
@Serializable
data class AnnouncementJson(
    val title: String?,
    val message: String?,
) {
    fun toModel(): Announcement? {
        // Without a message there is no announcement to show
        val message = message ?: return null
        return Announcement(
            title = title,
            message = message
        )
    }
}
