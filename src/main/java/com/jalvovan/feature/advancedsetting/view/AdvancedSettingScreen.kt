/*
 * Collects the view model's UI state with lifecycle awareness and passes it, with the view model's
 * click handlers, to a stateless overload that draws the advanced settings list. The overload puts
 * the rows in a themed Scaffold, with a divider under each row. Rows for notification and spread
 * view show a checked value from UiState. The save location row appears only when UiState allows
 * it.
 */
package com.jalvovan.feature.advancedsetting.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.feature.advancedsetting.R
import com.jalvovan.feature.advancedsetting.viewmodel.AdvancedSettingViewModel
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme

/**
 * 高度な設定 Screen
 *
 * @param viewModel ViewModel
 */
@Composable
fun AdvancedSettingScreen(viewModel: AdvancedSettingViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // All handlers share the type () -> Unit, so they bind by position; swapping two would still
    // compile but would wire the wrong row to the wrong handler.
    AdvancedSettingScreen(
        state,
        viewModel::onClickNotification,
        viewModel::onClickSearchTargetSetting,
        viewModel::onClickStartupContentSetting,
        viewModel::onClickVisibleSetting,
        viewModel::onClickSaveLocationChange,
        viewModel::onClickSpreadView,
    )
}

/**
 * Takes plain state and lambdas instead of the view model, so a preview or test can render the
 * screen from any UiState.
 */
@Composable
fun AdvancedSettingScreen(
    state: AdvancedSettingViewModel.UiState,
    onClickNotification: () -> Unit,
    onClickSearchTargetSetting: () -> Unit,
    onClickStartupContentSetting: () -> Unit,
    onClickVisibleSetting: () -> Unit,
    onClickSaveLocationChange: () -> Unit,
    onClickSpreadView: () -> Unit,
) {
    AppTheme {
        // The Scaffold's content padding is applied to the Column so the rows stay clear of the
        // Scaffold's insets.
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary,
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 通知
                AdvancedSettingRow(
                    R.drawable.advancedsetting_icon_notification,
                    R.string.advancedsetting_notification,
                    state.isNotificationEnabled,
                    onClickNotification,
                )
                HorizontalDivider(color = MaterialTheme.colors.border)
                // 検索対象設定
                AdvancedSettingRow(
                    R.drawable.advancedsetting_icon_search_target_setting,
                    R.string.advancedsetting_search_target_setting,
                    isChecked = null,
                    onClickSearchTargetSetting,
                )
                // The search target and startup content rows pass null explicitly, while the
                // display setting row below leaves isChecked out and names onClick, which uses the
                // parameter's default.
                HorizontalDivider(color = MaterialTheme.colors.border)
                // 起動後コンテンツ設定
                AdvancedSettingRow(
                    R.drawable.advancedsetting_icon_startup_content_setting,
                    R.string.advancedsetting_startup_content_setting,
                    isChecked = null,
                    onClickStartupContentSetting,
                )
                HorizontalDivider(color = MaterialTheme.colors.border)
                // 表示設定
                AdvancedSettingRow(
                    R.drawable.advancedsetting_icon_visible_setting,
                    R.string.advancedsetting_visible_setting,
                    onClick = onClickVisibleSetting,
                )
                HorizontalDivider(color = MaterialTheme.colors.border)
                // The row and its divider sit inside the same branch, so when the flag is false no
                // extra divider is left behind.
                if (state.isSaveLocationChangeable) {
                    // 保存場所変更
                    AdvancedSettingRow(
                        R.drawable.advancedsetting_icon_save_location_change,
                        R.string.advancedsetting_save_location_change,
                        onClick = onClickSaveLocationChange,
                    )
                    HorizontalDivider(color = MaterialTheme.colors.border)
                }
                // Spread view passes its flag positionally, like the notification row.
                AdvancedSettingRow(
                    R.drawable.advancedsetting_icon_spread_view,
                    R.string.advancedsetting_spread_view,
                    state.isSpreadViewEnabled,
                    onClickSpreadView,
                )
                // A divider also follows the last row, so the list ends with a line.
                HorizontalDivider(color = MaterialTheme.colors.border)
            }
        }
    }
}
