/*
 * Draws a full-width, pale-yellow strip with an announcement's message and a close button at its
 * end. The caller owns dismissal: tapping the button only invokes onClickClose, so the banner
 * stays on screen until the caller stops composing it.
 */
package com.jalvovan.feature.tab.tabcommon.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.Announcement
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun AnnouncementBanner(
    announcement: Announcement,
    modifier: Modifier = Modifier,
    onClickClose: () -> Unit,
) {
    // The caller's modifier comes before the width and background, so any padding the caller
    // passes sits outside the coloured area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFFFAF2D2)),
    ) {
        // Matching top and bottom dividers frame the strip.
        HorizontalDivider(color = Color(0xFFF0E1A8))
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed left inset; the right side gets its gap from the IconButton's own touch area
            // instead.
            Spacer(Modifier.width(20.dp))
            // Weight 1f gives the message all the width left after the spacer and button, which
            // keeps the button pinned at the end.
            Text(
                text = announcement.message,
                modifier = Modifier.weight(1f),
                color = Color(0xFF37393E),
                style = MaterialTheme.textStyles.bodyM,
            )
            IconButton(onClick = onClickClose) {
                Icon(
                    painter = painterResource(R.drawable.common_icon_close),
                    contentDescription = stringResource(R.string.common_content_description_close),
                    tint = Color(0x942E3448),
                )
            }
        }
        HorizontalDivider(color = Color(0xFFF0E1A8))
    }
}
