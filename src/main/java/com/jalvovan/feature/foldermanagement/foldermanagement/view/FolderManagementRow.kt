/*
 * Draws one folder entry as a row at least 48dp tall, followed by a divider. The row holds a
 * folder icon, the folder name filling the middle and a more-options button at the end. A tap on
 * the row reports the folder's id to onClickFolder, and a tap on the button reports it to
 * onClickMenu. Both taps are ignored when the id is null.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.foldermanagement.R

@Composable
internal fun FolderManagementRow(
    folder: Folder,
    onClickFolder: (FolderId) -> Unit,
    onClickMenu: (FolderId) -> Unit,
) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // fillMaxWidth makes the whole width tappable, and heightIn keeps a touch target of at least
    // 48dp even for short text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable { folder.id?.let { onClickFolder(it) } },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 48dp box with 6dp of padding on each side leaves 36dp for the image; Color.Unspecified
        // keeps the drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.foldermanagement_icon_folder),
            contentDescription = stringResource(com.jalvovan.feature.common.R.string.common_content_description_icon),
            modifier = Modifier
                .size(48.dp)
                .padding(6.dp),
            tint = Color.Unspecified,
        )

        // weight(1f) takes all the width left after the two icons, which pushes the menu button to
        // the end; a null name is shown as blank.
        Text(
            text = folder.name ?: "",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            style = MaterialTheme.textStyles.medium,
        )

        // IconButton handles its own click, so a tap here goes to onClickMenu rather than to the
        // row's onClickFolder.
        IconButton(onClick = { folder.id?.let { onClickMenu(it) } }) {
            Icon(
                painter = painterResource(com.jalvovan.feature.common.R.drawable.common_icon_more_horizontal),
                contentDescription = stringResource(com.jalvovan.feature.common.R.string.common_content_description_icon),
            )
        }
    }

    // Sits below the row inside the Column, so each entry in a list is separated from the next.
    HorizontalDivider(color = MaterialTheme.colors.border)
}
