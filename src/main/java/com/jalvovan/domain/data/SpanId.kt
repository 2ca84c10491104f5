package com.jalvovan.domain.data

/**
 * Usually stored as a bare String at runtime, but stays type-distinct from other strings.
 */
@JvmInline
value class SpanId(val value: String) {
    // Prints the raw id rather than "SpanId(value=...)"
    override fun toString(): String = value
}
