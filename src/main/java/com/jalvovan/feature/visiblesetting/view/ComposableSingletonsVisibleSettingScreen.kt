/*
 * Keeps the visible-setting screen's fixed composable pieces as top-level lambda values, so each
 * is built once and the same instance is passed wherever it is used. Their receivers decide where
 * they can run: a plain lambda anywhere, a RowScope one inside a Row, and a LazyItemScope one
 * inside a lazy list item.
 */
package com.jalvovan.feature.visiblesetting.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.visiblesetting.R
import com.jalvovan.feature.common.R as BaseR

/**
 * 非表示コンテンツ管理画面のUIコンポーネント
 */
internal val titleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.visiblesetting_title),
        style = MaterialTheme.textStyles.headingXS,
        color = MaterialTheme.colors.textBlack
    )
}

/**
 * The content description comes from the common module's strings, imported as BaseR.
 */
internal val backButtonLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(BaseR.string.common_content_description_back),
        tint = MaterialTheme.colors.textBlack
    )
}

/**
 * Needs a RowScope receiver, so it can only be placed inside a Row.
 */
internal val allTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.visiblesetting_all),
        style = MaterialTheme.textStyles.bodyM,
        color = MaterialTheme.colors.textAccent
    )
}

/**
 * A fixed 12 dp vertical gap, meant to serve as a lazy list item's body.
 */
internal val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(12.dp))
}
