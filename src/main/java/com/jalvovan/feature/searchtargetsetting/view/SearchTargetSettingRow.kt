/*
 * Renders one row of a search-target settings list: an icon for the content's product key, the
 * content's name and a checkbox, with a divider below. The row holds no state of its own. The
 * checkbox reflects the `excluded` flag passed in, and taps are only reported upward through
 * `onClick` with the product key, so the caller must toggle the flag and recompose. The row click
 * and the checkbox both send the same key. When the product key is null, no icon is drawn and taps
 * do nothing.
 */
package com.jalvovan.feature.searchtargetsetting.view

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

/**
 * 検索対象設定の1行を表示する。
 * @param content 検索対象データ
 * @param excluded 除外商材か否か
 * @param onClick 行またはチェックが押下された際に呼び出される
 */
@Composable
fun SearchTargetSettingRow(
    content: Content,
    excluded: Boolean,
    onClick: (ProductKey) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 48dp minimum height keeps the tap target usable even with no icon and a one-line
        // name.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .clickable {
                        // A null product key makes the row tap a no-op, because there is no key to
                        // report.
                        content.productKey?.let { onClick(it) }
                    },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without a product key the icon slot is skipped, so the name starts at the row's left
            // edge instead of after the 48dp icon box.
            content.productKey?.let { productKey ->
                val source: ImageSourceResolver.Source = ImageSourceResolver.resolve(productKey)
                // Both branches use a 48dp box with 6dp padding, so the visible icon is 36dp
                // whether it comes from a bundled drawable or a remote URL.
                when (source) {
                    is ImageSourceResolver.Source.Drawable -> {
                        // An unspecified tint keeps the drawable's own colours instead of tinting
                        // it with the current content colour.
                        Icon(
                            painter = painterResource(source.resId),
                            contentDescription = stringResource(R.string.common_content_description_icon),
                            modifier =
                                Modifier
                                    .size(48.dp)
                                    .padding(6.dp),
                            tint = Color.Unspecified,
                        )
                    }

                    is ImageSourceResolver.Source.Url -> {
                        // Load failures are only logged, first the product key and then the
                        // throwable, and no fallback image is given here.
                        AsyncImage(
                            model = source.url,
                            contentDescription = stringResource(R.string.common_content_description_icon),
                            modifier =
                                Modifier
                                    .size(48.dp)
                                    .padding(6.dp),
                            onError = { error ->
                                Timber.e(productKey.toString())
                                Timber.e(error.result.throwable)
                            },
                        )
                    }
                }
            }

            // Weight 1f gives the name all the width left over, which keeps the checkbox at the
            // right edge. A null name shows as empty text, and long names are cut to two lines
            // with an ellipsis.
            Text(
                text = content.name ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium,
            )

            // 検索対象であればチェック、除外商材であれば未チェック状態で表示される
            Checkbox(
                checked = !excluded,
                onCheckedChange = {
                    content.productKey?.let { onClick(it) }
                },
                colors =
                    CheckboxDefaults.colors(
                        checkedColor = MaterialTheme.colors.checkboxBackground,
                        checkmarkColor = MaterialTheme.colors.checkboxCheck,
                    ),
            )
        }
        // The divider sits inside the Column under the row, so each row carries its own separator
        // line.
        HorizontalDivider(color = MaterialTheme.colors.border)
    }
}
