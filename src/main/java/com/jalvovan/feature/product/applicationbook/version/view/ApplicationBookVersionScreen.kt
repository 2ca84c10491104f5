package com.jalvovan.feature.product.applicationbook.version.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.applicationbook.version.viewmodel.ApplicationBookVersionViewModel

/**
 * Stateful overload and the only one that touches the view model, so the internal overload can be
 * driven with any UiState on its own.
 */
@Composable
fun ApplicationBookVersionScreen(
    viewModel: ApplicationBookVersionViewModel,
) {
    // Collection follows the lifecycle and pauses below the default STARTED state; each new
    // emission recomposes the screen with the latest state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The method reference hands the view model's handler straight to the button, which calls it
    // once per click.
    ApplicationBookVersionScreen(
        state = state,
        onClickCopyrightButton = viewModel::onClickCopyrightButton,
    )
}

@Composable
internal fun ApplicationBookVersionScreen(
    state: ApplicationBookVersionViewModel.UiState,
    onClickCopyrightButton: () -> Unit,
) {
    // Everything is built inside AppTheme, so the MaterialTheme colors and text styles read below
    // are resolved within it.
    AppTheme {
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues)
                        .padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        modifier = Modifier,
                        text = state.title ?: "",
                        style = MaterialTheme.textStyles.largeBold,
                        color = MaterialTheme.colors.textPrimary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.common_book_version_product_id, state.productId?.value ?: ""),
                        style = MaterialTheme.textStyles.mediumBold,
                        color = MaterialTheme.colors.textPrimary,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.common_book_version_license_key, state.licenseKey?.value ?: ""),
                        style = MaterialTheme.textStyles.mediumBold,
                        color = MaterialTheme.colors.textPrimary,
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    state.copyright?.let { copyright ->
                        Text(
                            modifier = Modifier,
                            text = copyright,
                            style = MaterialTheme.textStyles.medium,
                            color = MaterialTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Version is always shown, with an empty argument when null.
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.common_book_version_version, state.version ?: ""),
                        style = MaterialTheme.textStyles.medium,
                        color = MaterialTheme.colors.textPrimary,
                    )

                    // The spacer is inside the condition, so hiding the button also removes its
                    // 16dp gap.
                    if (state.isCopyrightButtonVisible) {
                        Spacer(modifier = Modifier.height(16.dp))

                        Button(
                            onClick = onClickCopyrightButton,
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = Color.LightGray,
                                contentColor = MaterialTheme.colors.textPrimary,
                            ),
                            contentPadding = PaddingValues(4.dp),
                            content = {
                                Text(
                                    text = stringResource(R.string.common_book_version_copyright),
                                    style = MaterialTheme.textStyles.medium,
                                )
                            }
                        )
                    }
                }
            },
        )
    }
}
