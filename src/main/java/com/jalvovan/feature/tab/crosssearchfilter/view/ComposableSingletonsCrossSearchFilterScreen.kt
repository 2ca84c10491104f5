/*
 * Holds fixed item content for a lazy list: vertical gaps of 32, 18 and 16 dp and a centred screen
 * title read from string resources. Each lambda is built once and takes a LazyItemScope receiver,
 * so it can be passed as item content directly.
 */
package com.jalvovan.feature.tab.crosssearchfilter.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.crosssearchfilter.R

internal object ComposableSingletonsCrossSearchFilterScreen {
  /**
   * Only the height is set, so the Spacer takes no width and adds 32 dp of vertical space between
   * items.
   */
  val spacer32: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      Modifier.height(32.dp)
    )
  }

  /**
   * The title fills the row width, so TextAlign.Center centres it across the list rather than
   * within its own text bounds.
   */
  val title: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.crosssearchfilter_title),
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colors.textBlack,
      style = MaterialTheme.textStyles.headingXS,
      textAlign = TextAlign.Center
    )
  }

  /**
   * An 18 dp vertical gap, built the same way as spacer32.
   */
  val spacer18: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      Modifier.height(18.dp)
    )
  }

  /**
   * A 16 dp vertical gap.
   */
  val spacer16: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      Modifier.height(16.dp)
    )
  }
}
