/*
 * Shows the login form for a LoginViewModel. A stateful entry point reads the view model's UiState
 * flow, login id and password, then passes them to a stateless overload along with method
 * references for every user action. The stateless overload draws two text fields, an animated
 * error message, a login button that shows a spinner instead of its label while loading, and a
 * forgot-password link. Text edits go straight back through the callbacks, so the fields show only
 * what the view model holds. The button's enabled state, its colors and the spinner all follow
 * UiState.
 */
package com.jalvovan.feature.login.login.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.domain.data.AppException
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.login.R
import com.jalvovan.feature.login.login.viewmodel.LoginViewModel

@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED.
    // Reading value here makes each new UiState recompose this function and the overload below.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val loginId = viewModel.loginId
    val password = viewModel.password

    LoginScreen(
        state = state,
        loginId = loginId,
        password = password,
        onClickBack = viewModel::onClickBack,
        onClickForgotPassword = viewModel::onClickForgotPassword,
        onClickLogin = viewModel::onClickLogin,
        onValueChangedLoginId = viewModel::onValueChangedLoginId,
        onValueChangedPassword = viewModel::onValueChangedPassword,
    )
}

/**
 * Takes all data and callbacks as parameters and holds no view model reference, so it can be
 * previewed or driven from tests with any UiState.
 */
@Composable
fun LoginScreen(
    state: LoginViewModel.UiState,
    loginId: String,
    password: String,
    onClickBack: () -> Unit,
    onClickForgotPassword: () -> Unit,
    onClickLogin: () -> Unit,
    onValueChangedLoginId: (String) -> Unit,
    onValueChangedPassword: (String) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClickBack) {
                            Icon(painterResource(R.drawable.icon_x), contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.bg,
                    ),
                )
            },
            contentWindowInsets = WindowInsets.ime,
            containerColor = MaterialTheme.colors.bg,
        ) { padding ->
            val focusManager = LocalFocusManager.current
            // The Scaffold padding comes first and includes the IME insets, so the column shrinks
            // above the keyboard and scrolls. The horizontal padding comes after verticalScroll,
            // so it sits inside the scrolled content.
            Column(
                modifier =
                    Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // The Next action and the Username content type let the keyboard offer a next key
                // and let autofill services recognise this as the account field.
                LoginTextField(
                    value = loginId,
                    label = stringResource(R.string.login_login_placeholder_login_id),
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Next,
                    contentType = ContentType.Username,
                    onValueChange = onValueChangedLoginId,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(20.dp))
                // PasswordVisualTransformation only masks what is drawn. The value passed back
                // through onValueChangedPassword is still the plain text.
                LoginTextField(
                    value = password,
                    label = stringResource(R.string.login_login_placeholder_password),
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                    contentType = ContentType.Password,
                    onValueChange = onValueChangedPassword,
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth(),
                )
                // Visibility follows the presence of an exception. While the exit animation runs,
                // state.exception is already null, so the let below draws no text and only the
                // spacer animates out.
                AnimatedVisibility(state.exception != null) {
                    Column(horizontalAlignment = Alignment.Start) {
                        Spacer(modifier = Modifier.height(20.dp))
                        state.exception?.let { exception ->
                            Text(
                                text =
                                    if (exception is AppException.Api.Unauthorized) {
                                        stringResource(R.string.login_login_error_unauthenticated)
                                    } else {
                                        ErrorMessageResolver.getMessage(LocalContext.current, exception)
                                    },
                                color = MaterialTheme.colors.textDestructive,
                                style = MaterialTheme.textStyles.bodyS,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Box(contentAlignment = Alignment.Center) {
                    // Both colors animate between the primary and the plain button palette
                    // whenever isSendEnabled flips, instead of switching at once.
                    val buttonBackgroundColor by animateColorAsState(
                        targetValue =
                            if (state.isSendEnabled) {
                                MaterialTheme.colors.bgButtonPrimary
                            } else {
                                MaterialTheme.colors.bgButton
                            },
                        label = "backgroundColor",
                    )
                    val textColor by animateColorAsState(
                        targetValue =
                            if (state.isSendEnabled) {
                                MaterialTheme.colors.textWhite
                            } else {
                                MaterialTheme.colors.textGray
                            },
                        label = "textColor",
                    )

                    // The same animated colors are passed for both the enabled and disabled slots.
                    // This stops Button from applying its own disabled colors and keeps the color
                    // fade visible in both directions.
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            onClickLogin()
                        },
                        enabled = state.isSendEnabled,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(4.dp),
                        contentPadding = PaddingValues(16.dp),
                        colors =
                            ButtonDefaults.textButtonColors(
                                containerColor = buttonBackgroundColor,
                                contentColor = textColor,
                                disabledContainerColor = buttonBackgroundColor,
                                disabledContentColor = textColor,
                            ),
                    ) {
                        // While loading, the label becomes an empty string rather than being
                        // removed. The button keeps its padded height, and the spinner drawn over
                        // it stays inside the button's bounds.
                        Text(
                            text = if (state.isLoading) "" else stringResource(R.string.login_login_login),
                            style = MaterialTheme.textStyles.headingXXS,
                        )
                    }
                    // The spinner is declared after the Button in a Box centered on both axes, so
                    // it is drawn on top of the button's middle. It uses white regardless of the
                    // animated text color.
                    if (state.isLoading) {
                        CircularProgressIndicator(color = MaterialTheme.colors.textWhite)
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // TextButton is given buttonColors with a transparent container, so only the
                // link-colored label shows. Focus is cleared first so the keyboard closes before
                // onClickForgotPassword runs.
                TextButton(
                    onClick = {
                        focusManager.clearFocus()
                        onClickForgotPassword()
                    },
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = MaterialTheme.colors.textLink,
                        ),
                ) {
                    Text(text = stringResource(R.string.login_login_forgot_password))
                }
                // The bottom spacer leaves room below the link when the column scrolls to its end.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
