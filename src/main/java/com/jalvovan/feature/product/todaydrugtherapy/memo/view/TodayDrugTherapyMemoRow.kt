/*
 * Draws one memo list entry as a tappable row with the entry's name, a checkbox that shows whether
 * a memo exists, and a divider below it. Tapping the row and tapping the checkbox both call
 * onClick with the entry's uid, so they have the same effect.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.view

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

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyMemoListItem
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun TodayDrugTherapyMemoRow(
    listItem: TodayDrugTherapyMemoListItem,
    onClick: (memoId: String?) -> Unit,
) {
    Column(
        modifier = Modifier,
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
            // A null name shows as empty text. weight(1f) gives the text all the width left over,
            // which keeps the checkbox at the right edge; longer names are cut after two lines
            // with an ellipsis.
            Text(
                text = listItem.name ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium,
            )
            // The checked state comes only from hasMemo. The new checked value is ignored and the
            // uid is forwarded instead, so the box changes only when the caller supplies an
            // updated item.
            Checkbox(
                checked = listItem.hasMemo,
                onCheckedChange = { onClick(listItem.uid) },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.checkboxBackground,
                    checkmarkColor = MaterialTheme.colors.checkboxCheck
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        HorizontalDivider(
            color = MaterialTheme.colors.borderOld,
        )
    }
}
