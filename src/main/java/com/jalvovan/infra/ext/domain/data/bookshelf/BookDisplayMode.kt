/*
 * Maps each bookshelf display mode to its fixed lowercase string value.
 */
package com.jalvovan.infra.ext.domain.data.bookshelf

import com.jalvovan.domain.data.bookshelf.BookDisplayMode

val BookDisplayMode.value: String get() = when (this) {
    BookDisplayMode.LIST -> "list"
    BookDisplayMode.GRID -> "grid"
}
