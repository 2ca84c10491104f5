/*
 * Binds a category group and one of its categories to a click callback. Invoking it passes the
 * group's name first, then the category's name.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.domain.data.bookstore.StoreCategory
import com.jalvovan.domain.data.bookstore.StoreCategoryGroup

internal class CategoryClickAction(
    private val onClickCategory: (String, String) -> Unit,
    private val group: StoreCategoryGroup,
    private val category: StoreCategory
) : () -> Unit {

    override fun invoke() {
        onClickCategory(group.name, category.name)
    }
}
