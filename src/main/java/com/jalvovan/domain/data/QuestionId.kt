/*
 * Wraps a question id; toString returns the bare wrapped string.
 */
package com.jalvovan.domain.data

@JvmInline
value class QuestionId(val value: String) {
    override fun toString(): String = value.toString()
}
