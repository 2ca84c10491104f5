/*
 * Renders a tappable, bordered card that shows the user's total points and, when there are any, a
 * second row with points that expire and their expiry date. Point counts are formatted with a
 * locale number formatter, and the date uses a pattern read from string resources; both are cached
 * across recompositions. The layout runs a leading icon, a text column, and then a trailing
 * chevron, and a tap anywhere on the card calls onClick.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.point.UserPoints
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.home.R
import com.jalvovan.feature.common.R as CommonR

import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
internal fun PointsBanner(
    points: UserPoints,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Remembered with no keys, so the formatter is built once and keeps the locale that was the
    // default at that time. For example, 12345 shows as "12,345" under an English locale.
    val format = remember { NumberFormat.getNumberInstance(Locale.getDefault()) }
    val datePattern = stringResource(R.string.home_date_pattern_expiry)
    // Keyed on the pattern string, so the formatter is rebuilt if the resource resolves to a
    // different pattern, such as after a configuration change. ofPattern throws if the pattern is
    // invalid.
    val dateFormatter = remember(datePattern) {
        DateTimeFormatter.ofPattern(datePattern)
    }

    // Modifier order matters here. Clipping before clickable keeps the ripple inside the rounded
    // corners, and padding comes last so the 16dp inset falls inside both the border and the click
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .border(
                1.dp,
                MaterialTheme.colors.border,
                RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative: a null contentDescription hides it from accessibility, and
        // Color.Unspecified draws the drawable in its own colours instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.home_icon_point),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Color.Unspecified,
        )
        Spacer(Modifier.width(8.dp))
        // weight(1F) gives the column all the width left after the icons and spacers, which pushes
        // the chevron to the far edge.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(R.string.home_available_points),
                    color = MaterialTheme.colors.textDefault,
                    style = MaterialTheme.textStyles.headingXS,
                )
                // This weighted spacer pushes the value to the right end. alignByBaseline on both
                // texts lines up their baselines even though the row aligns to the top.
                Spacer(Modifier.weight(1F))
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(
                        R.string.home_points_suffix,
                        format.format(points.totalPoint.value)
                    ),
                    color = MaterialTheme.colors.textDefault,
                    style = MaterialTheme.textStyles.headingXS,
                )
            }
            // The expiring row is drawn only when limitedPoint is non-null; otherwise the column
            // holds just the total row.
            points.limitedPoint?.let {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = stringResource(
                            R.string.home_expiring_points,
                            it.expirationDate.format(dateFormatter)
                        ),
                        color = MaterialTheme.colors.textDestructive,
                        style = MaterialTheme.textStyles.captionL,
                    )
                    Spacer(Modifier.weight(1F))
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = stringResource(
                            R.string.home_points_suffix,
                            format.format(it.point.value)
                        ),
                        color = MaterialTheme.colors.textDestructive,
                        style = MaterialTheme.textStyles.captionL,
                    )
                }
            }
        }
        Spacer(Modifier.width(8.dp))
        // The chevron uses the same untinted, unlabelled settings as the leading icon and has no
        // click handler of its own.
        Icon(
            painter = painterResource(CommonR.drawable.common_icon_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
    }
}
