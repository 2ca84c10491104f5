/*
 * Draws one tappable list row for a bookmark: a small image looked up from the bookmark's book id,
 * then the bookmark's title, with a divider under the row. Short taps and long presses anywhere on
 * the row go to the caller's two callbacks. The row keeps no state of its own, and failed image
 * loads are logged instead of shown.
 */
package feature.applicationbook

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver
import timber.log.Timber

/**
 * Both callbacks go straight to combinedClickable, so a long press triggers onLongClick and a
 * short tap triggers onClick.
 */
@Composable
internal fun ApplicationBookDataBookmarkRow(
    bookmark: Bookmark,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The Column stacks the clickable row above the divider, so the divider spans the full width
    // under each item.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    onClick = onClick,
                    onLongClick = onLongClick,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The URL is worked out again on every recomposition from bookId alone, so the title
            // plays no part in which image is chosen.
            val imageUrl =
                ImageSourceResolver.resolve(
                    bookId = bookmark.bookId,
                ).url

            // The padding is applied after size, so a 6.dp inset on each side of the 48.dp box
            // leaves a 36.dp square for the picture. On error, the book id is logged first and the
            // throwable second, so the two log lines can be matched.
            AsyncImage(
                model = imageUrl,
                contentDescription = stringResource(R.string.common_content_description_icon),
                modifier = Modifier
                    .size(48.dp)
                    .padding(6.dp),
                onError = {
                    Timber.e(message = bookmark.bookId.toString())
                    Timber.e(it.result.throwable)
                },
            )

            // Long titles wrap to at most two lines and are then cut with an ellipsis. With no
            // horizontal padding, the text starts right after the image's inset.
            Text(
                text = bookmark.title,
                modifier = Modifier
                    .padding(
                        vertical = 4.dp,
                        horizontal = 0.dp,
                    ),
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium,
            )
        }

        HorizontalDivider(
            color = MaterialTheme.colors.borderOld,
        )
    }
}
