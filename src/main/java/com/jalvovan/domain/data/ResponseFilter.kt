/*
 * Holds six required strings plus a nullable questionIds string, compared by value.
 */
package com.jalvovan.domain.data

data class ResponseFilter(
    val incomplete : String,
    val correct    : String,
    val incorrect  : String,
    val review     : String,
    val examination: String,
    val predict    : String,
    val questionIds: String?,
)
