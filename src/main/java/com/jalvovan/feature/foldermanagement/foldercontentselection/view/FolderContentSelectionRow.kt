/*
 * Draws one selectable row for a folder-content item: an optional icon, the item's name and a
 * checkbox, with a divider underneath. Tapping the row and toggling the checkbox both send the
 * item's product key to the same onClick callback. The checkbox shows only item.isSelected, so it
 * changes only when the caller passes in an updated item. An item without a product key gets no
 * icon, and taps on it do nothing.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.jalvovan.domain.data.FolderContentSelectionItem
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

/**
 * Holds no state of its own: selection lives in the caller, which must recompose this row with the
 * new item after onClick.
 */
@Composable
fun FolderContentSelectionRow(
    item: FolderContentSelectionItem,
    onClick: (ProductKey) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .clickable {
                    // If productKey is null, the tap is consumed by clickable but onClick is never
                    // called.
                    item.productKey?.let {
                        onClick(it)
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // ImageSourceResolver picks the icon source from the key: a Url is loaded
            // asynchronously, and a Drawable is painted from local resources.
            item.productKey?.let { productKey ->
                when (val source = ImageSourceResolver.resolve(productKey)) {
                    is ImageSourceResolver.Source.Url -> {
                        // A 48dp box with 6dp padding on each side leaves a 36dp image. On a load
                        // failure the product key and the throwable are logged, and no fallback
                        // image is set here.
                        AsyncImage(
                            model = source.url,
                            contentDescription = stringResource(id = R.string.common_content_description_icon),
                            modifier = Modifier
                                .size(48.dp)
                                .padding(6.dp),
                            onError = {
                                Timber.e(productKey.toString())
                                Timber.e(it.result.throwable)
                            },
                        )
                    }

                    is ImageSourceResolver.Source.Drawable -> {
                        // Color.Unspecified keeps the drawable's own colors instead of applying
                        // the content tint.
                        Icon(
                            painter = painterResource(id = source.resId),
                            contentDescription = stringResource(R.string.common_content_description_icon),
                            modifier = Modifier
                                .size(48.dp)
                                .padding(6.dp),
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
            // weight(1f) gives the name all the width the icon and checkbox leave, which pushes
            // the checkbox to the end. A null name shows as empty text.
            Text(
                text = item.name.orEmpty(),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                style = MaterialTheme.textStyles.medium
            )
            Checkbox(
                checked = item.isSelected,
                onCheckedChange = {
                    item.productKey?.let {
                        // The new checked value is ignored, so a toggle goes through the same path
                        // as a row tap.
                        onClick(it)
                    }
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.checkboxBackground,
                    checkmarkColor = MaterialTheme.colors.checkboxCheck,
                ),
            )
        }

        // The divider sits outside the clickable Row, so tapping it does nothing.
        HorizontalDivider(
            color = MaterialTheme.colors.border,
        )
    }
}
