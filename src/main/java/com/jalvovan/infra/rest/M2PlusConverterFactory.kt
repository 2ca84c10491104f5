/*
 * Retrofit asks this factory once per service method; the response side picks JSON or XML from the
 * method's annotation, the request side always writes JSON, and both look up the kotlinx
 * serializer from the reflected Type when the converter is built, not on each call.
 */
package com.jalvovan.infra.rest

import com.jalvovan.infra.di.ResponseFormat
import com.jalvovan.infra.utility.json
import java.lang.reflect.Type
import kotlinx.serialization.serializer
import nl.adaptivity.xmlutil.serialization.XML
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads a response in the format its service method names with @ResponseFormat: JSON through the
 * project's [json], XML through xmlutil. Methods without the annotation (streams, Unit) are left to
 * Retrofit's built-in converters. @Body values are sent as JSON.
 */
class M2PlusConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // Returning null makes Retrofit fall through to its next converter factory; if several
        // ResponseFormat annotations were present, the first one wins.
        val format = annotations.filterIsInstance<ResponseFormat>().firstOrNull()?.value ?: return null
        return when (format) {
            RetrofitConverterFormat.JSON -> {
                val serializer = json.serializersModule.serializer(type)
                // use closes the body even when decoding throws.
                Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
            }
            RetrofitConverterFormat.XML -> {
                // The serializer comes from XML's own module, not from json's.
                val serializer = XML.serializersModule.serializer(type)
                Converter<ResponseBody, Any?> { body -> body.use { XML.decodeFromString(serializer, it.string()) } }
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // A type without a serializer fails here, when Retrofit builds the converter.
        val serializer = json.serializersModule.serializer(type)
        return Converter<Any, RequestBody> { value ->
            json.encodeToString(serializer, value).toRequestBody(JSON_MEDIA_TYPE)
        }
    }

    private companion object {
        /**
         * Parsed once and shared by every request body.
         */
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
