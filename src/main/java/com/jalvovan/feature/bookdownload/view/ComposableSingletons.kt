/*
 * Holds the fixed pieces of the book download screen as composable lambdas stored in vals, so each
 * is built once and the same instance is handed to slots on every use. The receiver type decides
 * where each one fits: RowScope for row content and LazyItemScope for list items.
 */
package com.jalvovan.feature.bookdownload.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * None of the bodies use their RowScope or LazyItemScope receivers, which is what the first
 * suppression covers.
 */
@Suppress("UnusedReceiverParameter", "ktlint:standard:property-naming")
object ComposableSingletons {

    object BookDownloadScreen {
        /**
         * The back arrow's content description comes from the common resources, unlike the labels
         * below, which come from this feature's own resources.
         */
        internal val backIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(id = R.string.common_content_description_back),
                tint = MaterialTheme.colors.textInverse,
            )
        }

        internal val allLabel: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = com.jalvovan.feature.bookdownload.R.string.bookdownload_all),
                color = MaterialTheme.colors.textInverse,
                style = MaterialTheme.textStyles.bodyM,
            )
        }

        /**
         * The downloadable and updatable headers differ only in their string resource; both are
         * drawn through BookDownloadHeader.
         */
        internal val downloadableHeader: @Composable LazyItemScope.() -> Unit = {
            BookDownloadHeader(
                title = stringResource(id = com.jalvovan.feature.bookdownload.R.string.bookdownload_downloadable),
            )
        }

        internal val updatableHeader: @Composable LazyItemScope.() -> Unit = {
            BookDownloadHeader(
                title = stringResource(id = com.jalvovan.feature.bookdownload.R.string.bookdownload_updatable),
            )
        }

        /**
         * A blank list item 16 dp tall, used as vertical space.
         */
        internal val spacer: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
