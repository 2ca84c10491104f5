/*
 * Renders one grid row of category buttons, taking the row from a list of pre-split rows by grid
 * index. Each button gets an equal weighted share of the width and a 10dp gap before it, except
 * the first. Click actions are remembered per category and group. Leftover columns are filled with
 * equally weighted spacers so a short row keeps the same button widths as a full one.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.bookstore.StoreCategory
import com.jalvovan.domain.data.bookstore.StoreCategoryGroup

/**
 * カテゴリを1行分並べ、列の不足分は空白で埋める
 */
internal class HomeDefaultCategoryRow(
    private val items: List<List<StoreCategory>>,
    private val categoryColumns: Int,
    private val onClickCategory: (String, String) -> Unit,
    private val group: StoreCategoryGroup,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The row index must be within items; the categories list can be shorter than
        // categoryColumns.
        val categories = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Here index is the position within the row, shadowing the grid index, so only the
            // first button in each row loses its leading padding.
            categories.forEachIndexed { index, category ->
                val onClick = remember(onClickCategory, group, category) {
                    CategoryClickAction(onClickCategory, group, category)
                }
                CategoryButton(
                    text = category.name,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = if (index == 0) 0.dp else 10.dp),
                    onClick = onClick,
                )
            }
            // Example: with 3 columns and 2 categories, one spacer of weight 1 is added, so each
            // button still takes a third of the width; a negative count adds nothing.
            repeat(categoryColumns - categories.size) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
