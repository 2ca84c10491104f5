/*
 * Holds composable content lambdas for a book-delete screen: heading and label text, spacing and
 * an info description for lazy list items, and a back icon. Each reads colours and text styles
 * through MaterialTheme extensions, so it must run inside composition under that theme. As object
 * fields, each lambda is built once and the same instance is reused on every recomposition.
 */
package com.jalvovan.feature.bookdelete.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.bookdelete.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

internal object ComposableSingletons {

    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.bookdelete_title),
            color = MaterialTheme.colors.textBlack,
            style = MaterialTheme.textStyles.headingXS,
        )
    }

    /**
     * Fixed 10dp vertical gap; the LazyItemScope receiver lets it be passed directly as lazy list
     * item content.
     */
    val spacerLambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }

    /**
     * The Int argument is never read, so every index shows the same text. Modifier order matters:
     * bg fills the full width, the 20dp start/top/end padding insets it, the rounded bgInfo box is
     * drawn inside that inset, and the final padding spaces the text within the box.
     */
    val descriptionLambda: @Composable LazyItemScope.(Int) -> Unit = {
        Text(
            text = stringResource(R.string.bookdelete_description),
            modifier = Modifier
                .background(color = MaterialTheme.colors.bg)
                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                .background(
                    color = MaterialTheme.colors.bgInfo,
                    shape = RoundedCornerShape(10.dp),
                )
                .padding(horizontal = 20.dp, vertical = 10.dp),
            color = MaterialTheme.colors.textInfo,
            style = MaterialTheme.textStyles.bodyS,
        )
    }

    val spacerLambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }

    /**
     * Tinted textBlack to match the title; the content description gives screen readers a label.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.jalvovan.feature.common.R.drawable.common_icon_back),
            contentDescription = stringResource(
                com.jalvovan.feature.common.R.string.common_content_description_back,
            ),
            tint = MaterialTheme.colors.textBlack,
        )
    }

    /**
     * RowScope receiver suits Row-based slots such as button content.
     */
    val deleteLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.jalvovan.feature.common.R.string.common_delete),
            color = MaterialTheme.colors.textDestructive,
            style = MaterialTheme.textStyles.bodyM,
        )
    }
}
