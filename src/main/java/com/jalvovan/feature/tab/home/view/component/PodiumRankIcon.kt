/*
 * Draws a podium icon with the rank number on top, tinting the icon by rank.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.home.R

@Composable
fun PodiumRankIcon(rank: Int, modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(44.dp, 32.dp), contentAlignment = Alignment.Center) {
        // Ranks 1, 2 and 3 each get a fixed tint. Any other rank, such as 0 or 4, gets
        // Color.Unspecified, which Icon treats as no tint, so the drawable keeps its own colors.
        val iconTint = when (rank) {
            1 -> Color(0xFF9F861E)
            2 -> Color(0xFF838383)
            3 -> Color(0xFF9D603A)
            else -> Color.Unspecified
        }
        // The icon fills the 44x32 dp box. Text is declared after it, so the number is drawn on
        // top. contentDescription reads out the rank.
        Icon(
            painter = painterResource(R.drawable.home_icon_rank_podium),
            contentDescription = rank.toString(),
            modifier = Modifier.matchParentSize(),
            tint = iconTint,
        )
        // The 14 dp top padding moves the box-centered number downward.
        Text(
            modifier = Modifier.padding(top = 14.dp),
            text = rank.toString(),
            color = MaterialTheme.colors.textWhite,
            style = MaterialTheme.textStyles.headingXS
        )
    }
}
