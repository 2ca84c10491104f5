package com.jalvovan.domain.data

import android.net.Uri
import java.time.LocalDate

/**
 * A notice. The banner's announcement (remote config) has a message and a title that may be
 * null; a notice of the content API's list has a title, its publish date and, when it links
 * somewhere, the URL it opens.
 */
data class Announcement(
        val title: String?,
        val message: String = "",
        val publishedDate: LocalDate? = null,
        val destinationUrl: Uri? = null,
)
