/*
 * Defines the lazy-list entries for the search screen, each with a list key and a contentType
 * shared by entries of the same kind.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCodeSearchResultItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ListItemType(override val key: String, override val contentType: String) : LazyListScopeItemType {
    /**
     * The key depends only on lineNumber, so it must differ between the results shown together.
     */
    class IdentificationCodeSearchResult(result: TodayDrugTherapyCodeSearchResultItem) :
        ListItemType("code_search_result_${result.lineNumber}", "code_search_result")

    data object ReadMore : ListItemType("read_more", "read_more")
}
