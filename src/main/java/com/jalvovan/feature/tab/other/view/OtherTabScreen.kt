/*
 * Renders the other tab as a scrollable menu of rows that each forward a tap to the view model.
 * The first overload collects the view model's UiState and wraps each view model action in a
 * remembered lambda. It then passes the state and the lambdas to the second overload, which draws
 * the screen from plain values. The rows sit in a themed Scaffold with a top bar and are split
 * into groups by dividers. The switch row shows state.isSpreadPageOn, and the survey row appears
 * only when state.enqueteLink is non-null.
 */
package com.jalvovan.feature.tab.other.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.tab.other.R
import com.jalvovan.feature.tab.other.viewmodel.OtherTabViewModel

/**
 * Stateful entry point: it ties the view model to the UI and holds no state of its own besides the
 * collected state and the remembered callbacks.
 */
@Composable
fun OtherTabScreen(
    viewModel: OtherTabViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates arrive while the screen is in the background. Each new UiState causes a
    // recomposition through the delegated state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // remember keyed on viewModel returns the same lambda on every recomposition, so the stateless
    // overload gets stable parameters and unchanged rows can be skipped. A different viewModel
    // instance builds a new lambda that points at it. The remaining callbacks below follow the
    // same pattern.
    val onClickUserInformation: () -> Unit = remember(viewModel) { { viewModel.onClickUserInformation() } }
    val onClickCheckLicense: () -> Unit = remember(viewModel) { { viewModel.onClickCheckLicense() } }
    val onClickDownloadBook: () -> Unit = remember(viewModel) { { viewModel.onClickDownloadBook() } }
    val onClickDownloadTrial: () -> Unit = remember(viewModel) { { viewModel.onClickDownloadTrial() } }
    val onClickLicenseSetting: () -> Unit = remember(viewModel) { { viewModel.onClickLicenseSetting() } }
    val onClickBookVisibilitySetting: () -> Unit = remember(viewModel) { { viewModel.onClickBookVisibilitySetting() } }
    val onClickClearBookThumbnailCache: () -> Unit =
        remember(viewModel) { { viewModel.onClickClearBookThumbnailCache() } }
    val onClickSpreadSetting: () -> Unit = remember(viewModel) { { viewModel.onClickSpreadSetting() } }

    val onClickAboutThisApplication: () -> Unit = remember(viewModel) { { viewModel.onClickAboutThisApplication() } }
    val onClickCalculator: () -> Unit = remember(viewModel) { { viewModel.onClickCalculator() } }
    val onClickHelp: () -> Unit = remember(viewModel) { { viewModel.onClickHelp() } }
    val onClickEnquete: () -> Unit = remember(viewModel) { { viewModel.onClickEnquete() } }


    // The arguments are positional and all callbacks share the type () -> Unit, so swapping two of
    // them would still compile but would wire a row to the wrong action. Keep this order the same
    // as the parameter list of the overload below.
    OtherTabScreen(
        state,
        onClickUserInformation,
        onClickCheckLicense,
        onClickDownloadBook,
        onClickDownloadTrial,
        onClickLicenseSetting,
        onClickBookVisibilitySetting,
        onClickClearBookThumbnailCache,
        onClickSpreadSetting,
        onClickAboutThisApplication,
        onClickCalculator,
        onClickHelp,
        onClickEnquete
    )
}

/**
 * Stateless overload: it depends only on its arguments, so it can be shown or tested with a fixed
 * UiState and no-op lambdas. The opt-in is needed because TopAppBar is marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtherTabScreen(
    state: OtherTabViewModel.UiState,
    onClickUserInformation: () -> Unit,
    onClickCheckLicense: () -> Unit,
    onClickDownloadBook: () -> Unit,
    onClickDownloadTrial: () -> Unit,
    onClickLicenseSetting: () -> Unit,
    onClickBookVisibilitySetting: () -> Unit,
    onClickClearBookThumbnailCache: () -> Unit,
    onClickSpreadSetting: () -> Unit,
    onClickAboutThisApplication: () -> Unit,
    onClickCalculator: () -> Unit,
    onClickHelp: () -> Unit,
    onClickEnquete: () -> Unit,
) {
    // Everything is composed inside AppTheme, so the MaterialTheme.colors reads for the background
    // and dividers resolve within that theme.
    AppTheme {
        // Scaffold reports the space taken by the top bar through the content padding, which the
        // Column below must apply.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.other_title)) },
                )
            },
            containerColor = MaterialTheme.colors.bg,
        ) { padding ->
            val scrollState = rememberScrollState()
            // The padding is applied before verticalScroll, so the scrolling area begins below the
            // top bar and its content never slides under it. rememberScrollState keeps the scroll
            // position across recompositions.
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // ユーザー情報
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_user_information),
                    text = stringResource(R.string.other_user_information),
                    onClick = onClickUserInformation,
                )

                // ライセンス確認
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_check_license),
                    text = stringResource(R.string.other_check_license),
                    onClick = onClickCheckLicense,
                )

                // The dividers split the menu into groups: account rows, then book download and
                // display rows, then the spread switch, then app information rows.
                HorizontalDivider(color = MaterialTheme.colors.border)

                // 本をダウンロード
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_download_contents),
                    text = stringResource(R.string.other_download_book),
                    onClick = onClickDownloadBook,
                )

                // お試しをダウンロード
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_download_tiral),
                    text = stringResource(R.string.other_download_trial),
                    onClick = onClickDownloadTrial,
                )

                // ライセンス設定
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_license_setting),
                    text = stringResource(R.string.other_license_setting),
                    onClick = onClickLicenseSetting,
                )

                // 本の表示設定
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_book_visibility_setting),
                    text = stringResource(R.string.other_book_visibility_setting),
                    onClick = onClickBookVisibilitySetting,
                )

                // 本の表紙キャッシュを削除
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_clear_book_thumbnail_cache),
                    text = stringResource(R.string.other_clear_book_thumbnail_cache),
                    onClick = onClickClearBookThumbnailCache,
                )

                // The spread row is a switch, not an icon row; its on/off look comes only from
                // state.isSpreadPageOn. A tap calls onClickSpreadSetting, and the switch changes
                // only once a new UiState arrives.
                HorizontalDivider(color = MaterialTheme.colors.border)

                // 見開き設定
                OtherTabSwitchRow(
                    text = stringResource(R.string.other_version_spread_setting),
                    isOn = state.isSpreadPageOn,
                    onClick = onClickSpreadSetting,
                )

                // In the last group the survey row takes its text from enqueteLink.title instead
                // of a string resource. Because it is wrapped in let, a null enqueteLink draws
                // nothing and leaves no empty space.
                HorizontalDivider(color = MaterialTheme.colors.border)

                // このアプリについて
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_about_this_application),
                    text = stringResource(R.string.other_about_this_application),
                    onClick = onClickAboutThisApplication,
                )

                // 電卓
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_calculator),
                    text = stringResource(R.string.other_calculator),
                    onClick = onClickCalculator,
                )

                // ヘルプ
                OtherTabRow(
                    icon = painterResource(R.drawable.other_icon_help),
                    text = stringResource(R.string.other_help),
                    onClick = onClickHelp,
                )

                // アンケートフォームが存在する場合のみ表示
                state.enqueteLink?.let { enqueteLink ->
                    OtherTabRow(
                        icon = painterResource(R.drawable.other_icon_enquete),
                        text = enqueteLink.title,
                        onClick = onClickEnquete,
                    )
                }
            }
        }
    }
}
