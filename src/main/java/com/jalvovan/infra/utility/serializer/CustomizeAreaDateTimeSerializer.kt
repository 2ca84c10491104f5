/*
 * Converts LocalDateTime to and from strings whose time fields carry no zero padding, for
 * kotlinx.serialization as a primitive string.
 */
package com.jalvovan.infra.utility.serializer

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class CustomizeAreaDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * H, m and s print without padding, so 9:05:07 is written as 9:5:7, and they parse one or two
     * digits. Fractions of a second are dropped, and the date part stays zero-padded.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd H:m:s")
    override val descriptor = PrimitiveSerialDescriptor(CustomizeAreaDateTimeSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.format(formatter))
    }

    override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString(), formatter)
}
