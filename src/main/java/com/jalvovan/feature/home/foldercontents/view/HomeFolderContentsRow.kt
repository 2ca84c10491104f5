/*
 * Draws one row of a folder's contents list: an optional product image, the content name and a
 * reorder handle. The image and the tap action both depend on content.productKey, so when it is
 * null no image is drawn and taps do nothing. ImageSourceResolver decides whether the image is a
 * local drawable or a remote URL loaded by Coil. The handle can only be dragged when the caller
 * passes a ReorderableCollectionItemScope.
 */
package com.jalvovan.feature.home.foldercontents.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import sh.calvin.reorderable.ReorderableCollectionItemScope

import timber.log.Timber

@Composable
fun HomeFolderContentsRow(
    content: Content,
    scope: ReorderableCollectionItemScope? = null,
    onClick: (ProductKey) -> Unit,
) {
    // The whole row receives the clickable modifier, but onClick is invoked only when productKey
    // is non-null.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { content.productKey?.let{ productKey -> onClick(productKey) }},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no productKey the image slot is skipped entirely, so the name starts at the row's
        // left edge.
        content.productKey?.let{ productKey ->
            when (val src = ImageSourceResolver.resolve(productKey)) {
                is ImageSourceResolver.Source.Drawable -> {
                    // Color.Unspecified keeps the drawable's own colours; the 6dp padding inside a
                    // 48dp box leaves a 36dp image.
                    Icon(
                        painter = painterResource(id = src.resId),
                        contentDescription = stringResource(R.string.common_content_description_icon),
                        modifier = Modifier
                            .size(48.dp)
                            .padding(6.dp),
                        tint = Color.Unspecified
                    )
                }
                is ImageSourceResolver.Source.Url -> {
                    // On a load failure the product key and the throwable are logged through
                    // Timber.
                    AsyncImage(
                        model = src.url,
                        contentDescription = stringResource(R.string.common_content_description_icon),
                        modifier = Modifier
                            .size(48.dp)
                            .padding(6.dp),
                        onError = {
                            Timber.e(productKey.toString())
                            Timber.e(it.result.throwable)
                        }
                    )
                }
            }
        }

        // weight(1f) gives the name all remaining width, which keeps the handle at the end of the
        // row; a null name shows as empty text, and content that is not valid uses the secondary
        // colour.
        Text(
            text = content.name ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp),
            color = if (content.isValid)  MaterialTheme.colors.textPrimary else MaterialTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.medium,
        )

        // draggableHandle exists only inside the reorder scope, so a null scope gives a plain
        // Modifier and the handle stays inert.
        Icon(
            painter = painterResource(id = com.jalvovan.feature.home.R.drawable.home_icon_handle),
            contentDescription = stringResource(id = R.string.common_content_description_sort),
            modifier = Modifier
                .size(48.dp)
                .padding(horizontal = 8.dp)
                .then(scope?.run { Modifier.draggableHandle() } ?: Modifier),
            tint = Color.Unspecified,
        )

    }
}
