/*
 * Draws one history entry as a full-width row that pairs an image, found from the entry's book id,
 * with the entry's title, and puts a divider under it to separate it from the next row.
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

import com.jalvovan.domain.data.History
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

/**
 * Both callbacks are passed straight to the row, so the caller decides what a tap or a long press
 * does with this history.
 */
@Composable
fun ApplicationBookDataHistoryRow(
    history: History,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // combinedClickable on the whole full-width Row makes the image, the title and the empty
        // space beside them one touch target.
        Row(
            modifier = Modifier.fillMaxWidth().combinedClickable(
                onLongClick = onLongClick, onClick = onClick
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 48dp size minus 6dp padding on each side leaves a 36dp image. On a load failure,
            // the book id and the throwable are logged together so the failing source can be
            // traced.
            AsyncImage(
                model = ImageSourceResolver.resolve(history.bookId).url,
                contentDescription = stringResource(R.string.common_content_description_icon),
                modifier = Modifier
                    .size(48.dp)
                    .padding(6.dp),
                onError = { coilResult ->
                    Timber.e(history.bookId.toString())
                    Timber.e(coilResult.result.throwable)
                }
            )
            // Long titles stop at two lines and end in an ellipsis, which keeps the row's height
            // bounded.
            Text(
                modifier = Modifier
                    .padding(vertical = 4.dp),
                text = history.title,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium,
            )
        }
        // The divider sits in the Column outside the clickable Row, so taps on it do nothing.
        HorizontalDivider(color = MaterialTheme.colors.borderOld)
    }
}
