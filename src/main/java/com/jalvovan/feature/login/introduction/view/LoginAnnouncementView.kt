/*
 * Draws an announcement as a rounded, bordered and tinted card, with an optional heading over a
 * message that is always shown, both stacked from the top and aligned to the start.
 */
package com.jalvovan.feature.login.introduction.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.Announcement
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun LoginAnnouncementView(
    announcement: Announcement,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: border and background share the 4 dp corner shape so the fill
    // stays inside the rounded outline, and padding comes last so the 16 dp inset sits inside
    // both.
    Column(
        modifier
            .border(1.dp, Color(0xFFF0E1A8), RoundedCornerShape(4.dp))
            .background(Color(0xFFFAF2D2), RoundedCornerShape(4.dp))
            .padding(16.dp),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // title is nullable, and when it is null no heading Text is emitted at all.
        announcement.title?.also { title ->
            Text(
                title,
                color = Color(0xFF37393E),
                style = MaterialTheme.textStyles.headingXS,
            )
        }
        // Adds 4 dp of space above the message whether or not a title was drawn.
        Spacer(Modifier.height(4.dp))
        Text(
            announcement.message,
            color = Color(0xFF37393E),
            style = MaterialTheme.textStyles.bodyM,
        )
    }
}
