/*
 * Converts LocalDateTime to and from ISO-8601 local text via toString and LocalDateTime.parse,
 * with no offset or zone.
 */
package com.jalvovan.infra.utility.serializer

import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * 2022-08-20T07:38:00
 */
class Iso8601DateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor(Iso8601DateTimeSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // toString leaves out zero seconds, writing 07:38 rather than 07:38:00, and adds fraction
        // digits when present; parse accepts both forms.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // Text with an offset or without a time part throws DateTimeParseException.
        return LocalDateTime.parse(decoder.decodeString())
    }
}
