/*
 * Draws a one-line section heading across the full width, with the theme's section-header
 * background and inverse text color.
 */
package feature.applicationbook

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
internal fun ApplicationBookDataHeader(title: String) {
    // The background is set before the padding, so the colored band also covers the 4.dp by 8.dp
    // inset around the text. A title longer than one line is cut with an ellipsis.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.backgroundSectionHeader)
            .padding(vertical = 4.dp, horizontal = 8.dp),
        color = MaterialTheme.colors.textInverse,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.textStyles.mediumBold,
    )
}
