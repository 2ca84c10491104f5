/*
 * Draws one row of a product list: a checkbox for whether the product is adopted, a generic or
 * brand label, the name, and a trailing cell picked by listType, with a divider underneath. The
 * row holds no state. Every tap only calls one of the caller's lambdas, so what the row shows
 * changes only when the caller passes in a new product.
 */
package com.jalvovan.feature.product.genericco.view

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.product.genericco.GenericcoProduct
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.product.genericco.R
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel
import java.text.DecimalFormat

/**
 * None of the three callbacks take arguments, so the caller must bind each one to this product
 * before passing it in.
 */
@Composable
fun GenericcoProductRow(
    product: GenericcoProduct,
    listType: GenericcoViewModel.ListType,
    onClickList: () -> Unit,
    onClickCheckbox: () -> Unit,
    onClickMemo: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A tap anywhere on the row calls onClickList, but taps on the checkbox or the memo button
        // go to their own handlers.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClickList() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checked state comes straight from product.isAdoptDrug, and onCheckedChange
            // ignores the new value. The box therefore flips only after the caller supplies an
            // updated product.
            Checkbox(
                checked = product.isAdoptDrug,
                onCheckedChange = { onClickCheckbox() },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.checkboxBackground,
                    checkmarkColor = MaterialTheme.colors.checkboxCheck,
                ),
            )
            // Generic products get the generic label in black; all others get the brand label in
            // red.
            Text(
                stringResource(
                    if (product.isGeneric) R.string.genericco_list_icon_generic
                    else R.string.genericco_list_icon_brand
                ),
                color = if (product.isGeneric) Color.Black else Color.Red,
                style = MaterialTheme.textStyles.medium,
            )
            // The weight lets the name fill the space left over by the label and the trailing
            // cell. It wraps to two lines and then ends in an ellipsis. A null name shows as
            // empty.
            Text(
                product.name ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium,
            )
            // The trailing cell depends on the list type: a price, a percentage or a memo button.
            when (listType) {
                GenericcoViewModel.ListType.DRUG_PRICE -> {
                    Text(
                        product.drugPrice?.let {
                            // The pattern groups thousands and always prints two decimals. For
                            // example, 1234.5 becomes "1,234.50", and 0.5 becomes ".50" because no
                            // integer digit is required. Separators follow the default locale, and
                            // a null price shows as empty.
                            DecimalFormat("#,###.00").format(it)
                        } ?: "",
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = MaterialTheme.colors.textPrimary,
                        style = MaterialTheme.textStyles.medium,
                    )
                }
                GenericcoViewModel.ListType.PERCENTAGE -> {
                    Text(
                        product.percentage?.let {
                            // The percentage is filled into the string resource as a format
                            // argument; a null percentage shows as empty.
                            stringResource(
                                R.string.genericco_list_percentage, it
                            )
                        } ?: "",
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = MaterialTheme.colors.textPrimary,
                        style = MaterialTheme.textStyles.medium,
                    )
                }
                GenericcoViewModel.ListType.MEMO -> {
                    IconButton(
                        onClick = { onClickMemo() },
                    ) {
                        // The icon shows its on or off drawable depending on hasAdoptDrugMemo.
                        // Color.Unspecified keeps the drawable's own colours. Because padding
                        // comes after size, the icon is drawn 40dp wide inside a 48dp box.
                        Icon(
                            painter = painterResource(
                                if (product.hasAdoptDrugMemo) R.drawable.genericco_icon_memo_on
                                else R.drawable.genericco_icon_memo_off
                            ),
                            contentDescription = stringResource(
                                R.string.genericco_list_memo_content_description
                            ),
                            modifier = Modifier.size(48.dp).padding(horizontal = 4.dp),
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
        }
        HorizontalDivider(
            color = MaterialTheme.colors.borderOld,
        )
    }
}
