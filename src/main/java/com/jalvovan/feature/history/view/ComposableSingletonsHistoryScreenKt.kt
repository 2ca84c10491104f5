/*
 * Supplies fixed pieces of history-screen UI as composable lambdas stored in object properties:
 * two text labels for RowScope slots, two icons, and two spacers for lazy-list items. Each lambda
 * reads strings, drawables and theme values only when it runs inside composition, so the text
 * follows the current locale and the colors follow the current theme.
 */
package com.jalvovan.feature.history.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * Holds the composable lambda instances of the history screen, so that each one
 * is created once and shared across recompositions.
 */
internal object `ComposableSingletons$HistoryScreenKt` {  
  /**
   * The RowScope receiver lets this lambda fill a Row-scoped content slot; the accent color sets
   * it apart from the destructive delete label.
   */
  internal val cancelLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.common_cancel),
      style = MaterialTheme.textStyles.bodyM,
      color = MaterialTheme.colors.textAccent,
    )
  }

  /**
   * The content description gives screen readers a spoken label, and the tint recolors the
   * drawable with the theme's black text color.
   */
  internal val backIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.common_icon_back),
      contentDescription = stringResource(R.string.common_content_description_back), 
      tint = MaterialTheme.colors.textBlack,
    )
  }

  /**
   * Uses the same style as cancelLabel and differs only in its string and the destructive color.
   */
  internal val deleteLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.common_delete),
      style = MaterialTheme.textStyles.bodyM,
      color = MaterialTheme.colors.textDestructive,
    )
  }

  internal val trashIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.common_icon_trash),
      contentDescription = stringResource(R.string.common_content_description_delete), 
      tint = MaterialTheme.colors.textBlack,
    )
  }

  /**
   * Adds 10.dp of vertical space as a lazy-list item; bottomSpacer has the same height.
   */
  internal val topSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.height(10.dp))
  }

  internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.height(10.dp))
  }
}
