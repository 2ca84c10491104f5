/*
 * Gives string identifiers their own inline type; toString prints the bare string, not a wrapped
 * form.
 */
package com.jalvovan.domain.data

@JvmInline
value class GenericId(val value: String) {
    override fun toString(): String = value.toString()
}
