package com.jalvovan.feature.applicationversion.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.applicationversion.R
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * Screen title text, using the shared heading style and black text color.
 */
@Composable
internal fun applicationVersionTitle() {
    Text(
        text = stringResource(R.string.applicationversion_title),
        color = MaterialTheme.colors.textBlack,
        style = MaterialTheme.textStyles.headingXS,
    )
}

@Composable
internal fun applicationVersionBackIcon() {
    // The AutoMirrored arrow flips in right-to-left layouts, and the description lets screen
    // readers announce it as back.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(CommonR.string.common_content_description_back),
        tint = MaterialTheme.colors.textBlack,
    )
}
