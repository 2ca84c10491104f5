/*
 * Two composables draw the login authorization screen. The first collects the view model's state
 * and passes it, with the view model's onClickLink and onClickLogout, to the second, which holds
 * no state. The second builds a centered, scrollable column: a header, an info card with two check
 * rows, two messages, a primary link button with a caption, and a logout text button. Both buttons
 * read the same state.isButtonEnabled flag, so they are always enabled or disabled together.
 * Because the second overload takes only a UiState and two lambdas, it can be rendered without a
 * view model.
 */
package com.jalvovan.feature.login.authorize.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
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
import com.jalvovan.feature.login.authorize.viewmodel.LoginAuthorizeViewModel

@Composable
fun LoginAuthorizeScreen(viewModel: LoginAuthorizeViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // delegated read recomposes this function whenever the state value changes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Method references forward the view model's handlers as plain () -> Unit lambdas, so the
    // stateless overload never sees the view model itself.
    LoginAuthorizeScreen(
        state = state,
        onClickLink = viewModel::onClickLink,
        onClickLogout = viewModel::onClickLogout,
    )
}

/** メインコンテナ */
@Composable
fun LoginAuthorizeScreen(
    state: LoginAuthorizeViewModel.UiState,
    onClickLink: () -> Unit,
    onClickLogout: () -> Unit,
) {
    AppTheme {
        // The padding lambda parameter is applied first on the inner column, so content stays
        // clear of the scaffold's insets; dropping it could let content draw under system or
        // scaffold areas.
        Scaffold(containerColor = MaterialTheme.colors.bg) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.login_authorize_header),
                    color = MaterialTheme.colors.textDefault,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.textStyles.headingS,
                )
                Spacer(modifier = Modifier.height(64.dp))
                // Modifier order matters here: the first horizontal padding is an outer margin,
                // the background with its rounded shape fills what remains, and the last
                // padding(20.dp) insets the text inside the colored card. Swapping them would
                // change which area gets colored.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(MaterialTheme.colors.bgInfo, shape = RoundedCornerShape(10.dp))
                        .padding(20.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.login_authorize_check_header),
                        color = MaterialTheme.colors.textAccent,
                        style = MaterialTheme.textStyles.headingXS,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // contentDescription is null because the icon is decorative. Accessibility
                        // services then skip it and read only the text beside it.
                        Icon(
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colors.iconButton,
                            painter = painterResource(id = R.drawable.login_icon_check),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(id = R.string.login_authorize_check1),
                            color = MaterialTheme.colors.textInfo,
                            style = MaterialTheme.textStyles.bodyS,
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // Second check row, identical to the first apart from its string. Keep icon
                    // size, tint and spacing in step with the first row.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colors.iconButton,
                            painter = painterResource(id = R.drawable.login_icon_check),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(id = R.string.login_authorize_check2),
                            color = MaterialTheme.colors.textInfo,
                            style = MaterialTheme.textStyles.bodyS,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                // The 20.dp horizontal padding matches the card's and buttons' outer margins, so
                // these paragraphs line up with their edges.
                Text(
                    text = stringResource(id = R.string.login_authorize_message1),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = MaterialTheme.colors.textDefault,
                    style = MaterialTheme.textStyles.bodyS,
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.login_authorize_message2),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = MaterialTheme.colors.textDefault,
                    style = MaterialTheme.textStyles.bodyS,
                )
                Spacer(modifier = Modifier.height(64.dp))
                // When state.isButtonEnabled is false, the button ignores taps. textButtonColors
                // here sets explicit container and content colors only, so the disabled look uses
                // that function's default disabled colors.
                Button(
                    onClick = onClickLink,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    enabled = state.isButtonEnabled,
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = MaterialTheme.colors.bgButtonPrimary,
                        contentColor = MaterialTheme.colors.textWhite,
                    ),
                    contentPadding = PaddingValues(16.dp),
                ) {
                    // The label inherits the button's content color (textWhite), since no color is
                    // set on it.
                    Text(text = stringResource(id = R.string.login_authorize_link))
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.login_authorize_link_description),
                    color = MaterialTheme.colors.textGray,
                    style = MaterialTheme.textStyles.bodyS,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // heightIn(min = 48.dp) keeps the tap target at least 48dp tall even though a text
                // button's content is small. It shares the link button's enabled flag, so logout
                // is blocked whenever linking is.
                TextButton(
                    onClick = onClickLogout,
                    modifier = Modifier.heightIn(min = 48.dp),
                    enabled = state.isButtonEnabled,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colors.textLink,
                    ),
                ) {
                    // This label also takes its color, textLink, from the button's contentColor
                    // rather than setting its own.
                    Text(text = stringResource(id = R.string.login_authorize_logout))
                }
            }
        }
    }
}
