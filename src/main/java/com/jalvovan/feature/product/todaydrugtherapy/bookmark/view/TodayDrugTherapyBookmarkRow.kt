/*
 * Draws one bookmark list entry as a tappable row holding the entry's name and a checkbox, with a
 * divider under it. Tapping the row and toggling the checkbox both report the entry's uid through
 * one callback. The checkbox shows listItem.hasBookmark and keeps no state, so it changes only
 * when the caller passes an updated item.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyBookmarkListItem
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * onClick receives the uid exactly as stored, which may be null.
 */
@Composable
fun TodayDrugTherapyBookmarkRow(
    listItem: TodayDrugTherapyBookmarkListItem,
    onClick: (uid: String?) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(listItem.uid) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(4.dp))

            // Weight 1 gives the name all width left after the spacers and checkbox; past two
            // lines it ends in an ellipsis, and a null name shows as empty text.
            Text(
                modifier = Modifier
                    .weight(1.0f),
                text = listItem.name ?: "",
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium,
            )

            Checkbox(
                checked = listItem.hasBookmark,
                onCheckedChange = { onClick(listItem.uid) },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.checkboxBackground,
                    checkmarkColor = MaterialTheme.colors.checkboxCheck,
                ),
            )

            Spacer(modifier = Modifier.width(4.dp))
        }

        HorizontalDivider(
            color = MaterialTheme.colors.borderOld,
        )
    }
}
