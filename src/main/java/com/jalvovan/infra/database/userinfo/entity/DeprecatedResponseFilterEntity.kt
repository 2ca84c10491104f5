/*
 * Holds one filter row per product key, with every setting, including the question ids, stored as
 * nullable text.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedResponseFilterEntity(
    val productKey: String,
    val incomplete: String?,
    val correct: String?,
    val incorrect: String?,
    val review: String?,
    val examination: String?,
    val predict: String?,
    val questionIds: String?,
)
