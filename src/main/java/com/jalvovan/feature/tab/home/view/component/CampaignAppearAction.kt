/*
 * Turns an appear callback into a no-argument function. When invoked, it forwards the captured
 * customize area's group id, then its category id.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.data.customizearea.CustomizeAreaCategoryId
import com.jalvovan.domain.data.customizearea.CustomizeAreaGroupId

internal class CampaignAppearAction(
    private val onAppearCampaign: (CustomizeAreaGroupId, CustomizeAreaCategoryId) -> Unit,
    private val customizeArea: CustomizeArea,
) : () -> Unit {
    override fun invoke() {
        onAppearCampaign.invoke(
            customizeArea.groupId,
            customizeArea.categoryId,
        )
    }
}
