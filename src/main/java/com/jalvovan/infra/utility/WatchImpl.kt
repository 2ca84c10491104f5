/*
 * Reads the system clock again on every access and returns local time in the default zone, epoch
 * milliseconds, or a zero-padded 24-hour string accurate to the second for the database.
 */
package com.jalvovan.infra.utility

import com.jalvovan.domain.utility.Watch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class WatchImpl : Watch {
    override val now: LocalDateTime
        get() = LocalDateTime.now()

    override val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    private val databaseTimestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    override fun getDatabaseTimestamp(): String =
        LocalDateTime.now().format(databaseTimestampFormatter)
}
