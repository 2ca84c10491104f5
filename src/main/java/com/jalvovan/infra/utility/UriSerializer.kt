/*
 * Lets kotlinx.serialization store an Android Uri as text: serialize writes its toString form and
 * deserialize rebuilds it with Uri.parse.
 */
package com.jalvovan.infra.utility

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UriSerializer : KSerializer<Uri> {

    /**
     * PrimitiveKind.STRING makes formats encode a Uri as one string value, named after this class.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(UriSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uri) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Uri {
        return Uri.parse(decoder.decodeString())
    }
}
