/*
 * Draws one memo as a list row: a 48 dp image resolved from the memo's book id, the page title, a
 * one-line preview of the memo text, and a divider below. Tap and long-press on the row go
 * straight to the caller's callbacks, and the row keeps no state except a remembered error logger
 * for the image.
 */
package feature.applicationbook

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

import com.jalvovan.domain.data.Memo
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

@Composable
fun ApplicationBookDataMemoRow(memo: Memo,onClick : () -> Unit, onLongClick : () -> Unit) {
    // The image address depends only on the book id and is resolved again on each recomposition.
    val url = ImageSourceResolver.resolve(memo.bookId).url
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this row is clickable, so taps on the divider below trigger neither callback.
        Row(modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = onClick,
                onLongClick = onLongClick
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // The 6 dp padding sits inside the 48 dp size, leaving 36 dp for the picture. The
            // error handler is remembered per memo, so recompositions reuse the same lambda until
            // the memo changes.
            AsyncImage(
                model = url,
                contentDescription = stringResource(R.string.common_content_description_icon),
                modifier = Modifier
                    .size(48.dp)
                    .padding(6.dp),
                onError = remember(memo) {
                    { error: AsyncImagePainter.State.Error ->
                        Timber.e("${memo.bookId}")
                        // The book id is logged first so the stack trace can be matched to its
                        // memo.
                        Timber.e(error.result.throwable)
                    }
                }
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The spacers put 4 dp above, between and below the two texts.
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = memo.pageTitle,
                    color = MaterialTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.textStyles.smallBold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Line separators become spaces so a multi-line memo previews as one line before
                // the ellipsis cuts it.
                Text(text = memo.text.replace(System.lineSeparator()," "),
                    color = MaterialTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.textStyles.xSmall
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        HorizontalDivider(
            color = MaterialTheme.colors.borderOld,
        )
    }
}
