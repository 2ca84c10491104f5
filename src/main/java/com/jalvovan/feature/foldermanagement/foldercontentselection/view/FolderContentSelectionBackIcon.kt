/*
 * Draws the back-arrow icon for the folder content selection screen, with an auto-mirrored arrow
 * that flips in right-to-left layouts, a localized content description and the theme's inverse
 * text colour.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

@Composable
internal fun FolderContentSelectionBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.common_content_description_back),
        tint = MaterialTheme.colors.textInverse
    )
}
