/*
 * Draws one row of a same-effect drug list: a checkbox, the drug name and a memo icon button, with
 * a divider below. The composable keeps no state of its own. The checkbox and the memo icon both
 * read from the item, and each of the three taps is passed to a caller lambda, so the row only
 * changes once the caller supplies an updated item.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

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
fun SameEffectDrugItemRow(
    item: SameEffectDrugItem,
    onClickItem: () -> Unit,
    onClickCheckbox: () -> Unit,
    onClickMemo: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole row calls onClickItem; the Checkbox and IconButton handle their own clicks, so
        // tapping them fires their own callbacks instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClickItem),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // onCheckedChange drops the new value, and checked always mirrors item.isAdoptDrug, so
            // the box stays as it is until the caller recomposes with a changed item.
            Checkbox(
                checked = item.isAdoptDrug,
                onCheckedChange = { onClickCheckbox() },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.checkboxBackground,
                    checkmarkColor = MaterialTheme.colors.checkboxCheck
                ),
            )

            // A null name shows as empty text; weight(1f) gives the name all width left between
            // checkbox and icon, wrapping to two lines before ellipsizing.
            Text(
                text = item.name ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium
            )

            IconButton(onClick = onClickMemo) {
                // Color.Unspecified keeps the drawable's own colours rather than tinting it.
                Icon(
                    painter = painterResource(
                        if (item.hasAdoptDrugMemo) {
                            R.drawable.application_book_icon_memo_on
                        } else {
                            R.drawable.application_book_icon_memo_off
                        }
                    ),
                    contentDescription = "採用薬メモ",
                    modifier = Modifier
                        .size(48.dp)
                        .padding(horizontal = 4.dp),
                    tint = Color.Unspecified,
                )
            }
        }

        HorizontalDivider(
            color = MaterialTheme.colors.borderOld
        )
    }
}
