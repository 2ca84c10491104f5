/*
 * Draws one row of a same-effect drug list: a checkbox, the drug name and a memo button, with a
 * divider underneath. The row keeps no state of its own. The checkbox and the memo icon are read
 * straight from the item, so they change only when the caller passes an updated item. Each tap
 * goes to one of three callbacks.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.product.applicationbook.R

@Composable
fun SameEffectDrugForPorphyrizationInformationItemRow(
    item: SameEffectDrugItem,
    onClickItem: () -> Unit,
    onClickCheckbox: () -> Unit,
    onClickMemo: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole row is clickable and calls onClickItem. Taps on the checkbox or the memo
        // button are handled by those children and go to their own callbacks instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClickItem()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value is ignored. onClickCheckbox only signals the tap, and the
            // caller must flip isAdoptDrug for the box to change.
            Checkbox(
                checked = item.isAdoptDrug,
                onCheckedChange = {
                    onClickCheckbox()
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.checkboxBackground,
                    checkmarkColor = MaterialTheme.colors.checkboxCheck
                )
            )
            // weight(1f) lets the name fill the leftover width, which keeps the memo button at the
            // end. A long name wraps to two lines and is then cut off with an ellipsis, and a null
            // name shows as blank.
            Text(
                text = item.name.orEmpty(),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium
            )
            IconButton(
                onClick = {
                    onClickMemo()
                }
            ) {
                // The drawable shows whether a memo exists. Color.Unspecified keeps the drawable's
                // own colours rather than a tint.
                Icon(
                    painter = painterResource(id = if (item.hasAdoptDrugMemo) R.drawable.application_book_icon_memo_on else R.drawable.application_book_icon_memo_off),
                    contentDescription = "採用薬メモ",
                    modifier = Modifier
                        .size(48.dp)
                        .padding(horizontal = 4.dp),
                    tint = Color.Unspecified
                )
            }
        }
        // This is the Column's second child, so the divider sits under the whole row.
        HorizontalDivider(
            color = MaterialTheme.colors.borderOld
        )
    }
}
