package com.jalvovan.domain.data

/**
 * The title may be null, but every announcement has a message.
 */
data class Announcement(
        val title: String?,
        val message: String
)
