/*
 * Adds colors and textStyles to MaterialTheme; each returns the value from the nearest provider of
 * localColors or localTextStyles and can only be read during composition.
 */
package com.jalvovan.feature.common.ext.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.jalvovan.feature.common.theme.TextStyles
import com.jalvovan.feature.common.theme.color.Colors
import com.jalvovan.feature.common.theme.color.localColors
import com.jalvovan.feature.common.theme.localTextStyles

public val MaterialTheme.colors: Colors
    @Composable
    get() = localColors.current

public val MaterialTheme.textStyles: TextStyles
    @Composable
    get() = localTextStyles.current
