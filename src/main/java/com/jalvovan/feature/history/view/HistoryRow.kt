/*
 * Renders one history entry as a tappable row. The row has a checkbox icon that animates in and
 * out according to CheckboxState, a cover image loaded asynchronously from a URL resolved from the
 * entry's bookId, and a text column with the title, the product name and, for Isbn ids, a page
 * line. The composable keeps no selection state of its own: the caller supplies the CheckboxState
 * and decides what a tap does through onClick.
 */
package com.jalvovan.feature.history.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.history.R
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver
import timber.log.Timber

@Composable
internal fun HistoryRow(
    history: History,
    state: CheckboxState,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes before padding in the modifier chain, so the padded margin also receives
        // taps and the whole row acts as one target.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            Arrangement.Start,
            Alignment.Top,
        ) {
            // Visibility is driven only by whether state is HIDDEN, and the checkbox is centred
            // vertically even though the outer row aligns to the top. During the exit animation
            // the content is still composed with state already HIDDEN, so both whens below must
            // handle HIDDEN.
            AnimatedVisibility(
                state != CheckboxState.HIDDEN,
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Spacer(modifier = Modifier.width(2.dp))
                    Icon(
                        painterResource(
                            when (state) {
                                // HIDDEN shares the unchecked drawable, so an icon fading out
                                // after the state switches to HIDDEN shows as unchecked.
                                CheckboxState.HIDDEN,
                                CheckboxState.UNCHECKED,
                                -> com.jalvovan.feature.common.R.drawable.common_icon_check_off

                                CheckboxState.CHECKED -> com.jalvovan.feature.common.R.drawable.common_icon_check_on
                            },
                        ),
                        stringResource(
                            when (state) {
                                // Content descriptions follow the same grouping as the drawables,
                                // so the announced state always matches the icon shown.
                                CheckboxState.HIDDEN,
                                CheckboxState.UNCHECKED,
                                -> com.jalvovan.feature.common.R.string.common_content_description_unselected

                                CheckboxState.CHECKED -> com.jalvovan.feature.common.R.string.common_content_description_selected
                            },
                        ),
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colors.iconButton,
                    )
                    // The 2dp leading and 12dp trailing spacers sit inside the animated block, so
                    // this gap collapses together with the icon.
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }

            // The placeholder and the error painter are the same no-image drawable, so a failed
            // load looks the same as a cover that is still loading.
            AsyncImage(
                model = ImageSourceResolver.resolve(history.bookId).url,
                contentDescription = history.productName,
                modifier = Modifier.size(48.dp, 62.dp),
                placeholder = painterResource(id = com.jalvovan.feature.common.R.drawable.common_no_image),
                error = painterResource(id = com.jalvovan.feature.common.R.drawable.common_no_image),
                onError = remember<(AsyncImagePainter.State.Error) -> Unit>(history) {
                    {
                        // The bookId is logged first so the throwable on the next line can be
                        // matched to the cover that failed.
                        Timber.e(history.bookId.toString())
                        Timber.e(it.result.throwable)
                    }
                },
            )

            Spacer(Modifier.width(10.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title may wrap to two lines before ellipsizing, while the product name and
                // page lines are capped at one.
                Text(
                    text = history.title,
                    color = MaterialTheme.colors.textDefault,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.textStyles.headingXS,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = history.productName,
                    color = MaterialTheme.colors.textGray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.textStyles.captionM,
                )
                // This spacer is always added, so rows without the page line end with 4dp of empty
                // space.
                Spacer(Modifier.height(4.dp))
                // Only Isbn ids get a page line, with history.nombre formatted into the
                // history_page string. Any other bookId type shows nothing here.
                if (history.bookId is Isbn) {
                    Text(
                        text = stringResource(R.string.history_page, history.nombre),
                        color = MaterialTheme.colors.textGray,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.textStyles.captionM,
                    )
                }
            }
        }
    }
}
