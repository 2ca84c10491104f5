/*
 * Holds one shared composable lambda that draws a back-arrow icon in the inverse text color,
 * labelled with the common back content description.
 */
package com.jalvovan.feature.product.applicationbook.marker.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

/**
 * Back navigation icon used by the marker screen's top bar.
 */
internal object ComposableSingletonsApplicationBookMarkerScreenKt {
  /**
   * Kept as a single val, so every caller reuses one lambda instance instead of creating a new one
   * on each composition.
   */
  internal val backNavigationIcon : @Composable() () -> Unit =
    @Composable {
      Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.common_content_description_back),
        tint = MaterialTheme.colors.textInverse,
      )
    }
}
