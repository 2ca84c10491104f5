package com.jalvovan.feature.common.ext.compose

/**
 * Represents the type of an item in a [LazyList].
 */
interface LazyListScopeItemType {
  val key: String
  val contentType: String
}
