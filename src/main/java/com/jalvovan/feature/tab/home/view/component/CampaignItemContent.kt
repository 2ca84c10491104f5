/*
 * Draws one campaign banner cell in a lazy grid. It casts the item at the given index to
 * CustomizeArea and adds vertical padding. The onAppear modifier is given an appear action, and
 * CampaignBanner is given a click action. Both actions report the area's group id and category id.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.data.customizearea.CustomizeAreaCategoryId
import com.jalvovan.domain.data.customizearea.CustomizeAreaGroupId
import com.jalvovan.feature.common.compose.modifier.onAppear

internal class CampaignItemContent(
    private val items: List<Any?>,
    private val onAppearCampaign: (CustomizeAreaGroupId, CustomizeAreaCategoryId) -> Unit,
    private val onClickCampaign: (CustomizeAreaGroupId, CustomizeAreaCategoryId) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws ClassCastException when the entry at index is not a CustomizeArea.
        val customizeArea = items[index] as CustomizeArea
        CampaignBanner(
            customizeArea = customizeArea,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .onAppear(
                    remember(onAppearCampaign, customizeArea) {
                        CampaignAppearAction(onAppearCampaign, customizeArea)
                    }
                ),
            remember(onClickCampaign, customizeArea) {
                CampaignClickAction(onClickCampaign, customizeArea)
            }
        )
    }
}
