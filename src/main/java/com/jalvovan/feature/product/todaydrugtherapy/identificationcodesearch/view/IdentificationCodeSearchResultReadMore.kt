/*
 * Draws a tappable full-width row, at least 48 dp tall, with centred bold primary-colour text
 * formatted from a string resource with nextCount. It keeps no state of its own: the caller
 * supplies the count, and a tap only calls onClick.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.product.todaydrugtherapy.R

/**
 * 識別コード検索結果セル「次の候補を読み込む」
 *
 * @param nextCount 残り数
 */
@Composable
fun IdentificationCodeSearchResultReadMore(
  nextCount: Int,
  onClick: () -> Unit
) {
  // clickable sits on the Box rather than the Text, so the whole row width and its minimum 48 dp
  // height form the tap target.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = 48.dp)
      .clickable(onClick = onClick),
    contentAlignment = Alignment.Center
  ) {
    // nextCount is the format argument of the string resource, so that resource needs a matching
    // placeholder; with a count of 5, the number 5 appears in the text.
    Text(
      text = stringResource(
        id = R.string.todaydrugtherapy_identification_code_search_search_result_read_more,
        nextCount
      ),
      style = MaterialTheme.textStyles.mediumBold,
      color = MaterialTheme.colors.textPrimary
    )
  }
}
