package com.jalvovan.domain.data

/**
 * Sealed, so implementers must share this module and package, as ProductKey does.
 */
sealed interface ProductKeyBase {
    val value: String
}
