/*
 * Renders the introduction screen shown before login with Jetpack Compose. The first overload
 * takes the view model's state flow and passes each UiState snapshot, plus references to the view
 * model's click handlers, to the second overload. The second overload reads only its arguments, so
 * it can be called with any UiState and two callbacks. Its content is a centered column that can
 * scroll. A click changes nothing on screen by itself; it only calls back into the view model.
 */
package com.jalvovan.feature.login.introduction.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.login.R
import com.jalvovan.feature.login.introduction.viewmodel.LoginIntroductionViewModel

/**
 * Collects the ViewModel state with lifecycle awareness and hands the clicks back to it.
 */
@Composable
fun LoginIntroductionScreen(viewModel: LoginIntroductionViewModel) {
    // Reading the delegated value subscribes this composable, so each new UiState recomposes it,
    // and collection pauses while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The bound references call the same view model instance whose state is shown.
    LoginIntroductionScreen(
        state = state,
        onClickLink = viewModel::onClickLink,
        onClickLogin = viewModel::onClickLogin,
    )
}

/** ログイン前の案内画面: ロゴ、見出し、お知らせ、会員登録リンク、ログインボタン */
@Composable
fun LoginIntroductionScreen(
    state: LoginIntroductionViewModel.UiState,
    onClickLink: () -> Unit,
    onClickLogin: () -> Unit,
) {
    AppTheme {
        // Scaffold's padding is applied before the scroll, so the insets stay outside the scrolled
        // area. The 20.dp horizontal padding is applied after it, so it scrolls with the content.
        // fillMaxSize keeps the column at least viewport height, which is why Arrangement.Center
        // centers short content, while taller content scrolls instead.
        Scaffold(containerColor = MaterialTheme.colors.bg) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription makes accessibility services treat the logo as
                // decorative.
                Image(
                    painter = painterResource(id = R.drawable.login_image_logo),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = stringResource(id = R.string.login_introduction_header),
                    color = MaterialTheme.colors.textDefault,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.textStyles.headingS,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.login_introduction_message),
                    color = MaterialTheme.colors.textGray,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.textStyles.bodyS,
                )
                // The announcement is shown only while the repository has one.
                state.announcement?.let { announcement ->
                    Spacer(modifier = Modifier.height(20.dp))
                    // Full width makes the announcement match the login button's width.
                    LoginAnnouncementView(
                        announcement = announcement,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // This gap comes after the optional announcement, so the link sits 40.dp below
                // whichever block is last.
                Spacer(modifier = Modifier.height(40.dp))
                // heightIn(min = 48.dp) gives the link a minimum touch height without fixing its
                // size.
                TextButton(
                    onClick = onClickLink,
                    modifier = Modifier.heightIn(min = 48.dp),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colors.textLink,
                    ),
                    content = ComposableSingletonsLoginIntroductionScreen.linkLabel,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // textButtonColors is used here, but both containerColor and contentColor are
                // overridden, so the button draws a filled primary background with white text.
                Button(
                    onClick = onClickLogin,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = MaterialTheme.colors.bgButtonPrimary,
                        contentColor = MaterialTheme.colors.textWhite,
                    ),
                    contentPadding = PaddingValues(16.dp),
                    content = ComposableSingletonsLoginIntroductionScreen.loginLabel,
                )
                // This gap keeps the button off the bottom edge when the column is scrolled to its
                // end.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
