/*
 * Describes lazy grid entries by the key and content type that LazyGridScopeItemType requires;
 * company marks are the only kind here.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCompanyMark
import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

internal sealed class GridItemType(
    override val key: String,
    override val contentType: String,
) : LazyGridScopeItemType {
    /**
     * The key is built from markText, so two marks with text "A" would both get "company_mark_A".
     * Every mark shares one content type.
     */
    class CompanyMark(companyMark: TodayDrugTherapyCompanyMark) : GridItemType(
        key = "company_mark_${companyMark.markText}",
        contentType = "company_mark",
    )
}
