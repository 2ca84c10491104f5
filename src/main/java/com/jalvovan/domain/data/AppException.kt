/*
 * Defines the app's failure types as one sealed tree, grouped by domain (API, attribution SDK,
 * auth, books, files, folders, licenses, settings, stickies, markers, trial). Because the root
 * extends IOException, any catch of IOException also catches these. Sealed nesting lets a `when`
 * over a group's subtypes be exhaustive without an else branch. Most leaves carry no message; a
 * few carry the data needed to react, such as a URL, a field name or a duration.
 */
package com.jalvovan.domain.data

import android.net.Uri
import java.io.IOException
import kotlin.time.Duration

sealed class AppException(
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause) {

    sealed class Api(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {

        class Unknown(message: String? = null) : Api(message)

        class ClientError(message: String? = null) : Api(message)

        class Maintenance(message: String? = null) : Api(message)

        class NotFound(message: String? = null) : Api(message)

        class ServerError(message: String? = null) : Api(message)

        class Unauthorized(message: String? = null) : Api(message)

        class Forbidden(message: String? = null) : Api(message)

        /**
         * Only the cause is passed, so the message stays null; the two-argument IOException
         * constructor does not copy the cause's text into the message.
         */
        class Timeout(cause: Throwable) : Api(cause = cause)

        /**
         * The missing header name is kept only in this property, not in the exception message.
         */
        class RequireHeaderFieldNotFound(
            val field: String,
        ) : Api()
    }

    sealed class AppsFlyer(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        /**
         * The message is built from both fields, e.g. code 41 with errorMessage "x" gives
         * "AppsFlyer start failed: x (code: 41)"; equality compares both fields.
         */
        data class StartFailed(val errorCode: Int, val errorMessage: String) :
            AppsFlyer("AppsFlyer start failed: $errorMessage (code: $errorCode)")

        /**
         * As a data object this is a single shared instance, so its stack trace is the one
         * captured when it was first created, not at each throw.
         */
        data object NotInitialized : AppsFlyer("AppsFlyer not initialized.")
    }

    sealed class Auth(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        class SystemCodeNotFound : Auth()

        /**
         * Carries the target URI so the caller can navigate instead of just failing.
         */
        class Redirect(val url: Uri) : Auth()
    }

    sealed class Book(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        class NotFound : Book()
    }

    sealed class File(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        /**
         * Data class equality compares the File values, so two instances for the same path are
         * equal.
         */
        data class NotFound(val file: java.io.File) : File()

        data class MakeDirectoryFailed(val directory: java.io.File) : File()
    }

    sealed class Folder(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        class EmptyName : Folder()

        data class DuplicateName(val name: String) : Folder()
    }

    sealed class License(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        class DeviceLimitExceeded : License()

        /**
         * Carries a Duration alongside the expiry; the code does not show what span it measures.
         */
        class Expired(
            val duration: Duration,
        ) : License()

        class NotFound : License()

        class ContentsNotFound : License()

        class ActivationFailed : License()
    }

    sealed class Setting(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        class Disable : Setting()
    }

    sealed class Sticky(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        class NotFound : Sticky()
    }

    sealed class Marker(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        class UnknownColor : Marker()
    }

    sealed class Trial(
        message: String? = null,
        cause: Throwable? = null,
    ) : AppException(message, cause) {
        class Expired : Trial()
    }
}
