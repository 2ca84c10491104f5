/*
 * Stores android.net.Uri as its string form for kotlinx.serialization and rebuilds it with
 * Uri.parse.
 */
package com.jalvovan.infra.utility.serializer

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UriSerializer : KSerializer<Uri> {
    override val descriptor = PrimitiveSerialDescriptor(UriSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uri) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Uri {
        // Uri.parse does not check its input, so malformed text decodes without error and fails
        // only where the Uri is used.
        return Uri.parse(decoder.decodeString())
    }
}
