/*
 * Draws one folder entry of the sort list as a full-width row with fixed padding. The folder's
 * name sits on the left and a sort icon sits on the right, tinted with the theme's iconReorder
 * color.
 */
package com.jalvovan.feature.foldersort.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.Folder
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.foldersort.R

@Composable
fun FolderSortRow(folder: Folder, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so anything it adds, such as a click, a
    // gesture or outer padding, applies outside the 20dp horizontal and 10dp vertical inner
    // padding.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the name all the width left after the padding, spacer and icon. In a
        // 360dp row that is 360 - 40 - 10 - 20 = 290dp.
        Text(
            text = folder.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textDefault,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.textStyles.bodyM,
        )
        Spacer(Modifier.width(10.dp))
        // contentDescription is null, so accessibility services skip the icon and read only the
        // folder name.
        Icon(
            painterResource(id = R.drawable.foldersort_icon_sort),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.iconReorder,
        )
    }
}
