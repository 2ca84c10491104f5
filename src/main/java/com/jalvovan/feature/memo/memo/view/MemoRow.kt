/*
 * Draws one memo list row: an optional animated selection checkbox, a book cover loaded by Coil
 * from the URL that ImageSourceResolver gives for the memo's book id, and a column of title,
 * subtitle and memo text. The row keeps no state of its own. The caller supplies the checkbox
 * state and the click handler, so changing selection means passing a new CheckboxState. The cover
 * shows the no-image drawable both while loading and on failure, and failures log the book id and
 * the throwable through Timber.
 */
package com.jalvovan.feature.memo.memo.view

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.jalvovan.domain.data.Memo
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver
import timber.log.Timber

/**
 * Displays a memo and reports taps on any part of the row through onClick.
 */
@Composable
fun MemoRow(
    memo: Memo,
    checkboxState: CheckboxState,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch and ripple area also covers the 20dp and 10dp
    // padding, not just the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 20.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Checkbox
        AnimatedVisibility(
            visible = checkboxState != CheckboxState.HIDDEN,
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // Both spacers sit inside the animated block, so the gaps around the checkbox appear
            // and disappear with it and the cover does not keep a stray indent when the checkbox
            // is hidden.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(2.dp))
                // HIDDEN shares the unchecked icon and description because AnimatedVisibility
                // still draws this content during its exit animation after the state has already
                // become HIDDEN. Grouping it also keeps both when expressions exhaustive.
                Icon(
                    painter = painterResource(
                        when (checkboxState) {
                            CheckboxState.HIDDEN,
                            CheckboxState.UNCHECKED -> R.drawable.common_icon_check_off

                            CheckboxState.CHECKED -> R.drawable.common_icon_check_on
                        }
                    ),
                    contentDescription = stringResource(
                        when (checkboxState) {
                            CheckboxState.HIDDEN,
                            CheckboxState.UNCHECKED -> R.string.common_content_description_unselected

                            CheckboxState.CHECKED -> R.string.common_content_description_selected
                        }
                    ),
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colors.iconButton
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
        // Image
        AsyncImage(
            model = ImageSourceResolver.resolve(memo.bookId).url,
            contentDescription = memo.productName,
            modifier = Modifier.size(
                width = 48.dp,
                height = 62.dp
            ),
            placeholder = painterResource(R.drawable.common_no_image),
            error = painterResource(R.drawable.common_no_image),
            onError = {
                Timber.e(memo.bookId.toString())
                Timber.e(it.result.throwable)
            }
        )
        // Fixed 10dp gap between the 48x62dp cover and the text column.
        Spacer(modifier = Modifier.width(10.dp))

        // Stacks the title, the optional subtitle and a one-line preview of the memo text, each
        // cut with an ellipsis.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = if (memo.isMyMemo()) stringResource(id = com.jalvovan.feature.memo.R.string.memo_my_memo) else memo.pageTitle,
                color = MaterialTheme.colors.textDefault,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.textStyles.headingXS
            )

            // A memo for which isMyMemo() is true gets the fixed memo_my_memo title instead of its
            // page title, so its product name is not shown and the extra 4dp gap is skipped too.
            if (!memo.isMyMemo()) {
                Spacer(modifier = Modifier.height(4.dp))
                // Subtitle
                Text(
                    text = memo.productName,
                    color = MaterialTheme.colors.textGray,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.textStyles.captionM
                )
            }

            // Line separators become spaces so a multi-line memo still fills the single preview
            // line, for example "first\nsecond" displays as "first second" on Android.
            Spacer(modifier = Modifier.height(4.dp))
            // Memo content
            Text(
                text = memo.text.replace(System.lineSeparator(), " "),
                color = MaterialTheme.colors.textGray,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.textStyles.captionM
            )
        }
    }
}
