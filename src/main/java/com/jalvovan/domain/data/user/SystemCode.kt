/*
 * Wraps a String in its own type, kept unboxed where Kotlin allows.
 */
package com.jalvovan.domain.data.user

@JvmInline
value class SystemCode(val value: String)
