/*
 * Wraps an Int point count; toString prints the bare number, so 120 gives "120".
 */
package com.jalvovan.domain.data.point

import kotlin.jvm.JvmInline

@JvmInline
value class M2PlusPoint(val value: Int) {
    override fun toString(): String = value.toString()
}
