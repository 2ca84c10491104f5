/*
 * Parses an HTTP error response's body into an ErrorXml.
 */
package com.jalvovan.infra.ext.retrofit2

import com.jalvovan.infra.rest.xml.ErrorXml

import nl.adaptivity.xmlutil.serialization.XML

import retrofit2.HttpException

import timber.log.Timber

internal fun HttpException.toErrorXml(): ErrorXml? {
    // Returns null when there is no response or body, or when reading or decoding fails after the
    // exception is logged.
    try {
        return response()?.errorBody()?.string()?.let { errorXml ->
            XML.decodeFromString(ErrorXml.serializer(), errorXml)
        }
    } catch (e: Exception) {
        Timber.e(e)
        return null
    }
}
