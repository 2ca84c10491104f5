/*
 * Shows one company mark as a 48 dp square image loaded asynchronously from companyMark.icon. A 1
 * dp red border appears only while isSelected is true, and a tap calls onClick, so the caller owns
 * the selection state.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCompanyMark
import com.jalvovan.feature.common.R

/**
 * 製造販売届出者印選択セル
 */
@Composable
fun IdentificationCodeSearchCompanyMarkCell(
  companyMark: TodayDrugTherapyCompanyMark,
  isSelected: Boolean,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // The caller's modifier comes first, so size, border and click are added after anything it sets;
  // when not selected, then receives an empty Modifier, which adds no border.
  AsyncImage(
    model = companyMark.icon,
    contentDescription = stringResource(R.string.common_content_description_icon),
    modifier = modifier
      .size(48.dp)
      .then(if (isSelected) Modifier.border(1.dp, Color.Red) else Modifier)
      .clickable(onClick = onClick)
  )
}
