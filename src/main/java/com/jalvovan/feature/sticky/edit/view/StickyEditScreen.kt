/*
 * Builds the sticky note editing screen in Jetpack Compose. The overload that takes the ViewModel
 * collects its UiState and passes it, together with the back, close and text-input handlers as
 * method references, to the overload that takes plain state. That overload draws a top bar with up
 * to two single-line titles, a back icon and a close image. Its body is a text field filling the
 * area below the bar, on a background taken from an optional color string. The text field is
 * controlled: it always shows state.inputText, so typed text appears only once the ViewModel emits
 * a state carrying the new value.
 */
package com.jalvovan.feature.sticky.edit.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.sticky.edit.viewmodel.StickyEditViewModel
import com.jalvovan.feature.common.R as MsR
import com.jalvovan.feature.sticky.R as StickyR

/**
 * 편집 메인 화면을 구성하는 컴포넌트입니다.
 * 이 컴포저블은 화면의 전체 UI를 포함합니다.
 *
 * @param viewModel 화면의 상태와 비즈니스 로직을 처리하는 ViewModel
 */
@Composable
fun StickyEditScreen(
    viewModel: StickyEditViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new UiState triggers recomposition of the overload below.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Bound method references make each callback invoke the ViewModel directly, so this overload
    // only handles state and events.
    StickyEditScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickClose = viewModel::onClickClose,
        onInputText = viewModel::onInputText,
    )
}

/**
 * 편집 메인 화면을 구성하는 컴포넌트입니다.
 * 이 컴포저블은 화면의 전체 UI를 포함합니다.
 *
 * @param state 화면의 상태 데이터
 * @param onClickBack 뒤로가기 버튼 클릭 이벤트 핸들러
 * @param onClickClose 닫기 버튼 클릭 이벤트 핸들러
 * @param onInputText 입력 텍스트 변경 이벤트 핸들러
 */
@Composable
fun StickyEditScreen(
    state: StickyEditViewModel.UiState,
    onClickBack: () -> Unit,
    onClickClose: () -> Unit,
    onInputText: (String) -> Unit,
) {
    AppTheme {
        // colors and textStyles are read inside AppTheme's content, so they reflect whatever theme
        // AppTheme sets up.
        val colors = MaterialTheme.colors
        val textStyles = MaterialTheme.textStyles

        // In the actions slot, the close image is 72dp wide with a 7:3 aspect ratio, so it is
        // about 72 × 3 / 7 ≈ 30.9dp tall, and that whole area is clickable.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // When contentName is null no Text is emitted, but the Spacer below is
                            // still drawn. With both titles null, the title column is only a 4dp
                            // gap.
                            state.contentName?.let { text ->
                                Text(
                                    text = text,
                                    color = colors.textInverse,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = textStyles.bodyS,
                                )
                            }
                            Spacer(Modifier.height(4.dp))
                            // pageTitle follows the same rule: null skips the line. Both titles
                            // are clipped to one line with an ellipsis.
                            state.pageTitle?.let { text ->
                                Text(
                                    text = text,
                                    color = colors.textInverse,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = textStyles.bodyS,
                                )
                            }
                        }
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onClickBack,
                        ) {
                            // The AutoMirrored arrow flips horizontally in right-to-left layouts,
                            // so "back" points the correct way.
                            Icon(
                                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                                contentDescription = stringResource(MsR.string.common_content_description_back),
                            )
                        }
                    },
                    actions = {
                        Image(
                            painter = painterResource(StickyR.drawable.sticky_icon_close),
                            contentDescription = stringResource(MsR.string.common_content_description_close),
                            modifier = Modifier
                                .width(72.dp)
                                .aspectRatio(7f / 3f)
                                .clickable(onClick = onClickClose),
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colors.backgroundAccent,
                    ),
                )
            },
            containerColor = state.backgroundColorCode?.let {
                // parseColor throws IllegalArgumentException for strings it cannot read. For
                // example, "#FFEE88" yields a color, but "yellowish" ends up here.
                try {
                    Color(android.graphics.Color.parseColor(it))
                } catch (_: IllegalArgumentException) {
                    // Returning null lets the elvis fall back to colors.bg. An unparsable code and
                    // a missing code both give the theme background.
                    null
                }
            } ?: colors.bg,
        ) { innerPadding ->

            BasicTextField(
                value = state.inputText,
                onValueChange = onInputText,
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .padding(8.dp),
                textStyle = textStyles.bodyM.copy(
                    color = colors.textPrimary,
                ),
                cursorBrush = SolidColor(colors.textBlack),
            )
        }
    }
}
