/*
 * Login response with an optional system code and a redirect URL read into a Uri through
 * UriSerializer.
 */
package com.jalvovan.infra.rest.json.response

import android.net.Uri
import com.jalvovan.infra.utility.serializer.UriSerializer
import kotlinx.serialization.Serializable

@Serializable data class LoginJson(
    val systemCode: String?,
    @Serializable(with = UriSerializer::class) val redirectUrl: Uri?
)
