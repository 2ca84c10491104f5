/*
 * Draws one row of an identification code search result: an image looked up from the product key,
 * a bold category-and-code line, a product name line, then a divider. Tapping the row calls the
 * given onClick. The row keeps no state of its own.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCodeSearchResultItem
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

@Composable
internal fun IdentificationCodeSearchResultRow(result: TodayDrugTherapyCodeSearchResultItem, onClick: () -> Unit) {
    Column {
        // Only this Row is clickable, so the divider below sits outside the tap area, and
        // fillMaxWidth makes the full width tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Url source adds a 48dp image before the text. A Drawable source adds nothing, so
            // the text column then starts at the row's left edge.
            when (val imageSource = ImageSourceResolver.resolve(result.productKey)) {
                is ImageSourceResolver.Source.Url -> {
                    // The size comes before the padding, so the outer box is 48dp and the image
                    // draws in the 36dp left after 6dp on each side. A failed load only logs the
                    // product key and the throwable.
                    AsyncImage(
                        model = imageSource.url,
                        contentDescription = stringResource(R.string.common_content_description_icon),
                        modifier = Modifier
                            .size(48.dp)
                            .padding(6.dp),
                        onError = {
                            Timber.e(result.productKey.toString())
                            Timber.e(it.result.throwable)
                        }
                    )
                }

                // Drawable sources show no icon
                is ImageSourceResolver.Source.Drawable -> {
                }
            }
            Column {
                // The three 4dp spacers set the gaps above, between and below the two text lines.
                // The row's height is whichever is taller: this column or the 48dp image.
                Spacer(modifier = Modifier.height(4.dp))
                // A null category or code becomes an empty string, so the format string still gets
                // both arguments.
                Text(
                    text = stringResource(
                        com.jalvovan.feature.product.todaydrugtherapy.R.string.todaydrugtherapy_identification_code_search_search_result_category_and_code,
                        result.category.orEmpty(),
                        result.identificationCode.orEmpty()
                    ),
                    style = MaterialTheme.textStyles.smallBold,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colors.textPrimary,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = result.productName.orEmpty(),
                    style = MaterialTheme.textStyles.xSmall,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colors.textSecondary,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        // Each row draws its own divider, so consecutive rows are separated by one line.
        HorizontalDivider(color = MaterialTheme.colors.borderOld)
    }
}
