/*
 * Clock abstraction supplying a database timestamp string, the current LocalDateTime and
 * milliseconds.
 */
package com.jalvovan.domain.utility

import java.time.LocalDateTime

interface Watch {
	fun getDatabaseTimestamp(): String

	val now: LocalDateTime

	val currentTimeMillis: Long

}
