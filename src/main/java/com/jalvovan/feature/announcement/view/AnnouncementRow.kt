/*
 * Draws one tappable announcement entry in Compose. The title takes up to two lines, and the
 * published date sits right-aligned beneath it. The whole padded column reacts to clicks and calls
 * the supplied callback.
 */
package com.jalvovan.feature.announcement.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.Announcement
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import java.time.format.DateTimeFormatter

@Composable
internal fun AnnouncementRow(
    announcement: Announcement,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding, the 8 dp inset lies inside the touch area, so taps
    // on the row's margins also trigger onClick.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title renders as empty text, and a longer title is cut with an ellipsis after its
        // second line.
        Text(
            text = announcement.title.orEmpty(),
            color = MaterialTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.xSmallBold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The date pattern is read from a string resource, so it can differ per locale. A null
        // publishedDate yields an empty string through orEmpty.
        Text(
            text =
                announcement.publishedDate?.format(
                    DateTimeFormatter.ofPattern(stringResource(R.string.common_date_format_yyyy_m_d)),
                ).orEmpty(),
            modifier = Modifier.align(Alignment.End),
            color = MaterialTheme.colors.textSecondary,
            style = MaterialTheme.textStyles.xSmall,
        )
    }
}
