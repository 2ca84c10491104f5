/*
 * Two ways, grid or list, to lay out books for display.
 */
package com.jalvovan.domain.data.bookshelf

enum class BookDisplayMode {
    GRID, LIST
}
