/*
 * Separates brand-name entries from generic ones; declaration order fixes each ordinal.
 */
package com.jalvovan.domain.data

enum class GenericType {
    BRAND_NAME,
    GENERIC,
}
