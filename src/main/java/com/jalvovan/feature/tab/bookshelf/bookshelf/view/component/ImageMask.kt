/*
 * Fills all the space its parent allows with the theme's overlayDefault color. When stacked over
 * an image in the same Box, it tints the whole image.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jalvovan.feature.common.ext.compose.colors

@Composable
fun ImageMask() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.overlayDefault),
    )
}
