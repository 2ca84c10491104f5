/*
 * Supplies fixed row contents for a lazy list: spacers of set heights, a centered title, section
 * headers for color and book, and a themed divider. Each value is a composable lambda on
 * LazyItemScope that captures no state, so one instance can be shared by every composition that
 * uses it. Text is read from string resources, and colors and text styles from the theme
 * extensions, each time a lambda runs.
 */
package com.jalvovan.feature.marker.filter.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.marker.R

internal object ComposableSingletonsMarkerFilterScreen {

    val lambda_1349899928: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    /**
     * The text fills the row's width so that TextAlign.Center centres it across the whole row
     * rather than inside the text's own width.
     */
    val lambda_1833351441: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.marker_filter_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colors.textBlack,
            textAlign = TextAlign.Center,
            style = MaterialTheme.textStyles.headingXS,
        )
    }

    val lambda_2016078544: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(18.dp))
    }

    /**
     * The color section header gets 16 dp above and below; its inner layout comes from
     * MarkerFilterHeader.
     */
    val lambda_1570541233: @Composable LazyItemScope.() -> Unit = {
        MarkerFilterHeader(
            text = stringResource(R.string.marker_filter_header_color),
            modifier = Modifier
                .padding(vertical = 16.dp),
        )
    }

    /**
     * The 16 dp vertical padding places the line in a band 32 dp taller than its stroke.
     */
    val lambda_1125003922: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    vertical = 16.dp,
                ),
            color = MaterialTheme.colors.border,
        )
    }

    /**
     * This uses the same padding as lambda_1570541233, so both section headers are spaced alike.
     */
    val lambda_679466611: @Composable LazyItemScope.() -> Unit = {
        MarkerFilterHeader(
            text = stringResource(R.string.marker_filter_header_book),
            modifier = Modifier
                .padding(vertical = 16.dp),
        )
    }

    val lambda_233929300: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }
}
