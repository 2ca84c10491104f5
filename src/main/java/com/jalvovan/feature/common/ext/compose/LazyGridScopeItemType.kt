package com.jalvovan.feature.common.ext.compose

/**
 * Represents the type of an item in a [LazyGrid].
 */
interface LazyGridScopeItemType {
  /**
   * Passed as the Compose item key, so it must be unique within one grid.
   */
  val key: String
  val contentType: String
}
