/*
 * Models one app entry for a JSON response via kotlinx.serialization, with createdAt handled by
 * Iso8601DateTimeSerializer and activeStatus allowed to be null.
 */
package com.jalvovan.infra.rest.json.response

import com.jalvovan.infra.utility.serializer.Iso8601DateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * activeStatus has no default value, so kotlinx.serialization by default requires its key when
 * decoding, even though the value may be null.
 */
@Serializable
data class AvailableResultJson (
    val pkey: String,
    val title: String,
    @Serializable(with = Iso8601DateTimeSerializer::class)
    val createdAt : LocalDateTime,
    val copyright: String,
    val nameen: String,
    val version: String,
    val activeStatus: List<ActiveStatusElementJson>?,
)
