/*
 * Lists five tabs, whose ordinals follow declaration order from BOOKSHELF.
 */
package com.jalvovan.domain.data

enum class TabItem {
    BOOKSHELF, HOME, OTHER, STORE, VIEWER
}
