/*
 * Holds an optional key and name plus a required selection flag.
 */
package com.jalvovan.domain.data

data class FolderContentSelectionItem(
    val productKey: ProductKey?,
    val name: String?,
    val isSelected: Boolean,
)
