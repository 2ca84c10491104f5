package common.util

/**
 * 製品情報
 *
 */
data class Product(val pkey: String, val valid: Boolean)
