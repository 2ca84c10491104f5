/*
 * Groups StoreCategory entries under one name, in the given list order.
 */
package com.jalvovan.domain.data.bookstore

data class StoreCategoryGroup(val name: String, val categories: List<StoreCategory>)
