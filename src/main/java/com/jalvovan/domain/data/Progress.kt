/*
 * Wraps a Float progress value; no range is checked on construction.
 */
package com.jalvovan.domain.data

@JvmInline
value class Progress(val value: Float)
