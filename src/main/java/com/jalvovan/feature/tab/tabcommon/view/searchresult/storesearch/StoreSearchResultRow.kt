/*
 * Draws one store search result as a tappable row, with a book thumbnail on the left and the title
 * beside it. An optional five-star rating appears under the title. Tapping anywhere in the row
 * passes the item's id to the caller's onClick, and the row keeps no state of its own.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.storesearch

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.search.storesearch.StoreSearchResultItem
import com.jalvovan.feature.common.compose.image.BookImage
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.tabcommon.R

@Composable
fun StoreSearchResultRow(
    result: StoreSearchResultItem,
    modifier: Modifier = Modifier,
    onClick: (StoreBookId) -> Unit,
) {
    // clickable comes before padding, so the 20dp and 10dp padding band around the content also
    // responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(result.id) }
            .padding(
                horizontal = 20.dp,
                vertical = 10.dp,
            ),
        verticalAlignment = Alignment.Top,

        ) {
        // The padding is applied outside the 36 by 44dp size, so the cover takes 60dp of height
        // and starts 8dp below the row's top.
        BookImage(
            imageUrl = result.thumbnailUrl,
            contentDescription = result.title,
            modifier = Modifier
                .padding(
                    vertical = 8.dp,
                    horizontal = 0.dp,
                )
                .size(
                    width = 36.dp,
                    height = 44.dp,
                ),
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            // Long titles are cut to two lines and end with an ellipsis.
            Text(
                text = result.title,
                color = MaterialTheme.colors.textDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.headingXS,
            )
            Spacer(Modifier.height(4.dp))
            // When reviewScore is null the star row is left out entirely rather than drawn as five
            // inactive stars.
            result.reviewScore?.let {
                // A fractional score loses its fraction here, so 3.7 lights three stars and 0.9
                // lights none. Any score of 5 or more lights all five.
                val numOnState = it.toInt()
                Row(verticalAlignment = Alignment.Top) {
                    // Five stars; those up to the review score use the active tint
                    for (i in 1..5) {
                        // Each star's content description is only its position number, from 1 to
                        // 5.
                        Icon(
                            painter = painterResource(R.drawable.tabcommon_icon_star),
                            contentDescription = "$i",
                            modifier = Modifier.size(16.dp),
                            tint = if (i <= numOnState) MaterialTheme.colors.iconStartActive else MaterialTheme.colors.iconStar,
                        )
                    }
                }
            }
        }
    }
}
