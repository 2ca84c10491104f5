/*
 * Maps an HTTP status code either to normal return or to a typed Api exception that carries the
 * optional message.
 */
package com.jalvovan.infra.rest

import com.jalvovan.domain.data.AppException.Api

object ResponseCodeValidator {

    @Throws(
        Api.ClientError::class,
        Api.Forbidden::class,
        Api.Maintenance::class,
        Api.NotFound::class,
        Api.ServerError::class,
        Api.Unauthorized::class,
        Api.Unknown::class,
    )
    fun validate(
        code: Int,
        message: String? = null,
    ): Unit = when (code) {
        in 200..299 -> Unit
        401 -> throw Api.Unauthorized(message)
        403 -> throw Api.Forbidden(message)
        404 -> throw Api.NotFound(message)
        // when takes the first matching branch, so 503 becomes Maintenance before the 500..599
        // range is tried; 418 becomes ClientError and 302 becomes Unknown.
        503 -> throw Api.Maintenance(message)
        in 400..499 -> throw Api.ClientError(message)
        in 500..599 -> throw Api.ServerError(message)
        else -> throw Api.Unknown(message)
    }
}
