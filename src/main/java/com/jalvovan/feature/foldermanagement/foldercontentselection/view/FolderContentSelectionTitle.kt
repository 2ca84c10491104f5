/*
 * Renders the folder content selection screen's title from the folder management string resources,
 * in large bold text and the theme's inverse text colour, the same tint the back icon uses.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.foldermanagement.R

@Composable
internal fun FolderContentSelectionTitle() {
    Text(
        text = stringResource(id = R.string.foldermanagement_folder_content_selection_title),
        color = MaterialTheme.colors.textInverse,
        style = MaterialTheme.textStyles.largeBold
    )
}
