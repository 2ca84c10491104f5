/*
 * Shows a full-screen dialog for one customize area: a dimmed backdrop with a centered card that
 * holds the area's image, a detail button and a close button. The first overload collects the view
 * model's UI state and passes the view model's click handlers to the second overload, which only
 * draws the given state and reports taps through its callbacks. A backdrop tap and a dialog
 * dismiss request both go to the background callback, so they stay separate from the close
 * button's callback.
 */
package com.jalvovan.feature.customizeareamodal.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.customizeareamodal.R
import com.jalvovan.feature.customizeareamodal.viewmodel.CustomizeAreaModalViewModel

/**
 * Entry point tied to the view model. It keeps no state of its own and redraws whenever the
 * collected state changes.
 */
@Composable
fun CustomizeAreaModalScreen(viewModel: CustomizeAreaModalViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, which is
    // the default. New states that arrive while the screen is in the background are not drawn
    // until it starts again.
    val state by viewModel.state.collectAsStateWithLifecycle()
    CustomizeAreaModalScreen(
        state = state,
        onClickBackground = viewModel::onClickBackground,
        onClickImage = viewModel::onClickImage,
        onClickShowDetail = viewModel::onClickShowDetail,
        onClickClose = viewModel::onClickClose,
    )
}

/**
 * This overload has no view model, so it can be previewed or tested with a fixed UiState and plain
 * lambdas.
 */
@Composable
fun CustomizeAreaModalScreen(
    state: CustomizeAreaModalViewModel.UiState,
    onClickBackground: () -> Unit,
    onClickImage: () -> Unit,
    onClickShowDetail: () -> Unit,
    onClickClose: () -> Unit,
) {
    AppTheme {
        // With the platform default width off, the content can fill the whole window. With
        // decorFitsSystemWindows off, it can draw behind the system bars, so the box below handles
        // the insets itself.
        Dialog(
            onDismissRequest = onClickBackground,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            // Modifier order matters. The dim background comes before the insets padding, so it
            // also covers the system bar areas. The click area covers the safe area, including the
            // 40dp side margins, because the horizontal padding is added after clickable.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x66000000))
                    .windowInsetsPadding(WindowInsets.safeDrawing)
                    .clickable { onClickBackground() }
                    .padding(horizontal = 40.dp),
                contentAlignment = Alignment.Center,
            ) {
                // maxHeight is measured after the insets padding. With 800dp left, the image may
                // be at most 320dp tall.
                val imageHeight = maxHeight * 0.4f
                Card(
                    modifier = Modifier.wrapContentSize(),
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colors.bg,
                    ),
                ) {
                    Column(
                        modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // heightIn caps the height and aspectRatio(1f) makes the box square, so
                        // with 320dp to spare the image is at most 320 by 320dp. ContentScale.Fit
                        // keeps the whole picture inside that box, and a null contentDescription
                        // gives it no spoken label.
                        AsyncImage(
                            model = state.customizeArea.imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .heightIn(max = imageHeight)
                                .aspectRatio(1f)
                                .clickable { onClickImage() },
                            contentScale = ContentScale.Fit,
                        )
                        Spacer(Modifier.height(20.dp))
                        // The button spans the card's content width and sends taps only to
                        // onClickShowDetail.
                        Button(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onClickShowDetail,
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colors.bgButtonPrimary,
                            ),
                            content = ComposableSingletonsCustomizeAreaModalScreenKt.showDetailLabel,
                        )
                        Spacer(Modifier.height(12.dp))
                        // The close button has its own callback, so closing with it can be handled
                        // apart from a backdrop tap.
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onClickClose,
                            content = ComposableSingletonsCustomizeAreaModalScreenKt.closeLabel,
                        )
                    }
                }
            }
        }
    }
}
