/*
 * Typed Int id for second-level categories, kept apart from top-level ids.
 */
package com.jalvovan.domain.data

@JvmInline
value class AdoptDrugMiddleCategoryId(val value: Int)
