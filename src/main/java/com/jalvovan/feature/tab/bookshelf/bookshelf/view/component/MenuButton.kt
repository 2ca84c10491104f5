/*
 * Draws one icon button with the Material menu glyph in the theme's icon-button tint; taps go
 * straight to the caller's onClick.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.jalvovan.feature.common.ext.compose.colors

/**
 * The top bar button that opens the bookshelf menu sheet.
 */
@Composable
internal fun MenuButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // With a null content description, the icon supplies no spoken label of its own.
        Icon(
            imageVector = Icons.Default.Menu,
            contentDescription = null,
            tint = MaterialTheme.colors.iconButton,
        )
    }
}
