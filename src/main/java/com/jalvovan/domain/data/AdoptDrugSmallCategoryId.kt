/*
 * Wraps a small category id string in its own distinct type.
 */
package com.jalvovan.domain.data

@JvmInline
value class AdoptDrugSmallCategoryId(val value: String)
