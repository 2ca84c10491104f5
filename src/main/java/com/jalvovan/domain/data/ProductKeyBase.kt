package com.jalvovan.domain.data

/**
 * Sealed, so implementers must share this module and package, as ProductKey does.
 */
sealed interface ProductKeyBase {
    val value: String

    /**
     * A calculator's key: a number below 100 (see ProductKey.toCalculator).
     */
    @JvmInline
    value class Calculator(private val key: Int) : ProductKeyBase {
        constructor(value: String) : this(value.toInt())

        override val value: String
            get() = key.toString()
    }
}
