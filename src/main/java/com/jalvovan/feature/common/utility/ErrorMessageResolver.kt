/*
 * Turns an exception into a localized message for the user by matching its type against known
 * application exception cases and reading the matching string resource from the given context.
 */
package com.jalvovan.feature.common.utility

import android.content.Context
import com.jalvovan.domain.data.AppException
import com.jalvovan.feature.common.R

object ErrorMessageResolver {
    fun getMessage(context: Context, e: Exception): String {
        // Branches are checked top to bottom and the first match wins; any exception not listed
        // here, including platform ones, gets the generic fallback message.
        return when (e) {
            is AppException.Api.Maintenance -> {
                context.getString(R.string.common_error_message_maintenance)
            }
            is AppException.Api.Timeout -> {
                context.getString(R.string.common_error_message_time_out)
            }
            is AppException.Api.Unauthorized -> {
                context.getString(R.string.common_error_message_unauthorized)
            }
            is AppException.Book.NotFound -> {
                context.getString(R.string.common_error_message_book_not_found)
            }
            is AppException.Folder.DuplicateName -> {
                context.getString(R.string.common_error_message_folder_name_duplicate)
            }
            is AppException.Folder.EmptyName -> {
                context.getString(R.string.common_error_message_folder_name_empty)
            }
            is AppException.License.Expired -> {
                // The expiry duration is passed as a format argument in whole days, truncated, so
                // 36 hours shows as 1.
                context.getString(R.string.common_error_message_license_expired, e.duration.inWholeDays)
            }
            is AppException.Setting.Disable -> {
                context.getString(R.string.common_error_message_not_available)
            }
            is AppException.Trial.Expired -> {
                context.getString(R.string.common_error_message_trial_expired)
            }
            else -> {
                context.getString(R.string.common_error_message_other)
            }
        }
    }
}
