/*
 * Draws one row of the drug price list: an adoption checkbox, a brand/generic marker, the drug
 * name, and one trailing cell chosen by the list type, which is the formatted price, the rate text
 * or a memo icon button. The row holds no state of its own. Every value comes from the item, and
 * the two callbacks report taps on the checkbox and memo button back to the caller. The checkbox
 * only changes when the caller supplies an updated item.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Item
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.product.todaydrugtherapy.R
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel

import java.text.DecimalFormat

/**
 * Only the trailing cell for the given listType is composed, so onClickMemo can fire only in MEMO
 * mode. onClickCheckbox drops the new checked value that the Checkbox reports.
 */
@Composable
internal fun TodayDrugTherapyDrugPriceFrom2013ItemRow(
    item: TodayDrugTherapyDrugPriceFrom2013Item,
    listType: TodayDrugTherapyDrugPriceFrom2013ViewModel.ListType,
    onClickCheckbox: () -> Unit,
    onClickMemo: () -> Unit,
) {
    // The name Text has weight 1f, so it takes all the width left by the checkbox, marker and
    // trailing cell, and wraps to two lines before it ellipsizes. In the marker colour the generic
    // test comes first, so a brand drug stays red even when isReject is true, and gray applies
    // only to rejected generics.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 採用チェックボックス
        Checkbox(
            checked = item.isAdoptDrug,
            onCheckedChange = { onClickCheckbox() },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.checkboxBackground,
                checkmarkColor = MaterialTheme.colors.checkboxCheck,
            )
        )
        // 先発／後発アイコン
        Text(
            text = stringResource(
                id = if (item.isGeneric) R.string.todaydrugtherapy_drug_price_list_icon_generic
                else R.string.todaydrugtherapy_drug_price_list_icon_brand
            ),
            color = when {
                // 先発
                item.isGeneric.not() -> Color.Red
                // 後発（除外薬）
                item.isReject -> Color.Gray
                // 後発
                else -> Color.Black
            },
            style = MaterialTheme.textStyles.medium,
        )
        // 品名
        Text(
            text = item.name ?: "",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.medium,
        )
        // 薬価／掛率／メモアイコン
        when (listType) {
            // 薬価
            TodayDrugTherapyDrugPriceFrom2013ViewModel.ListType.DRUG_PRICE -> {
                // Groups thousands and always shows two decimals, e.g. 1234.5 becomes "1,234.50".
                // A null price leaves the cell empty but still padded.
                Text(
                    text = item.drugPrice?.run { DecimalFormat("#,###.00").format(this) } ?: "",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = MaterialTheme.colors.textPrimary,
                    style = MaterialTheme.textStyles.medium,
                )
            }
            // 掛率
            TodayDrugTherapyDrugPriceFrom2013ViewModel.ListType.PERCENTAGE -> {
                // A null percentage gives an empty string; otherwise the value is passed as the
                // single format argument of the percentage string resource.
                Text(
                    text = item.percentage?.run {
                        // stringResource can be called here because run is inline, so the lambda
                        // runs inside the composable scope.
                        stringResource(
                            id = R.string.todaydrugtherapy_drug_price_list_percentage,
                            this,
                        )
                    } ?: "",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = MaterialTheme.colors.textPrimary,
                    style = MaterialTheme.textStyles.medium,
                )
            }
            // メモアイコン
            TodayDrugTherapyDrugPriceFrom2013ViewModel.ListType.MEMO -> {
                IconButton(onClick = onClickMemo) {
                    // The drawable switches on hasAdoptDrugMemo, and Color.Unspecified turns
                    // tinting off so the icon keeps its own colours. The horizontal padding sits
                    // inside the 48dp size, which narrows the drawn image.
                    Icon(
                        painter = painterResource(
                            if (item.hasAdoptDrugMemo) R.drawable.todaydrugtherapy_icon_memo_on
                            else R.drawable.todaydrugtherapy_icon_memo_off
                        ),
                        contentDescription = stringResource(
                            R.string.todaydrugtherapy_drug_price_list_memo_content_description
                        ),
                        modifier = Modifier
                            .size(48.dp)
                            .padding(horizontal = 4.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}
