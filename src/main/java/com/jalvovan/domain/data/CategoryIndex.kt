/*
 * Holds an index entry's id, uid, title and three nullable category fields.
 */
package com.jalvovan.domain.data

data class CategoryIndex(
    val id: Int?,
    val uid: String?,
    val title: String?,
    val categoryA: String?,
    val categoryB: String?,
    val categoryC: String?,
)
