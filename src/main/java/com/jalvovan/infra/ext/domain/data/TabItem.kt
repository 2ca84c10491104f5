/*
 * Maps each tab item to the fixed lowercase string used to store or send it.
 */
package com.jalvovan.infra.ext.domain.data

import com.jalvovan.domain.data.TabItem

val TabItem.value get() = when (this) {
    TabItem.BOOKSHELF -> "bookshelf"
    TabItem.HOME -> "home"
    TabItem.OTHER -> "other"
    TabItem.STORE -> "store"
    TabItem.VIEWER -> "viewer"
}
