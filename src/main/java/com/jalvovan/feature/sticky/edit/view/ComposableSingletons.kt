/*
 * Keeps the back-arrow icon as a composable lambda stored in one top-level value.
 */
package com.jalvovan.feature.sticky.edit.view

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

/**
 * The icon uses a localized back description and is tinted with the theme's inverse text color.
 */
internal val backIconLambda =
  @Composable {
    Icon(
      painter = painterResource(R.drawable.common_icon_back),
      contentDescription = stringResource(R.string.common_content_description_back),
      tint = MaterialTheme.colors.textInverse,
    )
  }
