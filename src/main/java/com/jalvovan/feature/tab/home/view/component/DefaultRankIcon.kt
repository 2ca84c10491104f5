/*
 * Draws a rank number over a fixed 22 by 28 dp default rank badge, with both layers centered in
 * one box.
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
fun DefaultRankIcon(rank: Int, modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(width = 22.dp, height = 28.dp), contentAlignment = Alignment.Center) {
        // The badge fills the box through matchParentSize, so the box size does not depend on the
        // image. Unspecified tint keeps the drawable's own colors, and the rank is its content
        // description.
        Icon(
            painterResource(R.drawable.home_icon_rank_default),
            contentDescription = "${rank}",
            modifier = Modifier.matchParentSize(),
            tint = Color.Unspecified
        )
        // The text is drawn after the icon, so it sits on top. The 8 dp bottom padding lifts the
        // centered number above the badge's middle.
        Text(
            "${rank}",
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colors.textWhite,
            style = MaterialTheme.textStyles.headingXXS
        )
    }
}
