/*
 * Wraps a processing code string; toString returns only the wrapped string.
 */
package com.jalvovan.domain.data

@JvmInline
value class ReceiptElectronicProcessingCode(val value: String) {
    override fun toString(): String = value.toString()
}
