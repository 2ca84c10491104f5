/*
 * Converts a nullable LocalDateTime to and from epoch seconds, treating the local clock time as
 * UTC; null maps to null and fractions of a second are dropped.
 */
package com.jalvovan.infra.database.utility

import java.time.LocalDateTime
import java.time.ZoneOffset

object LocalDateTimeConverter {

    @JvmStatic
    fun toLocalDateTime(value: Long?): LocalDateTime? {
        if (value == null) return null
        return LocalDateTime.ofEpochSecond(value, 0, ZoneOffset.UTC)
    }

    @JvmStatic
    fun fromLocalDateTime(date: LocalDateTime?): Long? {
        if (date == null) return null
        return date.toEpochSecond(ZoneOffset.UTC)
    }
}
