/*
 * Wraps an Int so top-level category ids can't be confused with middle-level ones.
 */
package com.jalvovan.domain.data

@JvmInline
value class AdoptDrugBigCategoryId(val value: Int)
