package com.jalvovan.feature.product.ebook.version.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel
import com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel.UiState

@Composable
fun EbookVersionScreen(viewModel: EbookVersionViewModel) {
    // Collection runs only while the lifecycle is at least STARTED. Reading state.value below
    // makes this overload recompose whenever a new UiState arrives.
    val state: State<UiState> = viewModel.state.collectAsStateWithLifecycle()
    EbookVersionScreen(state = state.value, onClickBack = { viewModel.onClickBack() })
}

/**
 * Takes a plain UiState and a callback, so it has no dependency on the view model.
 */
@Composable
fun EbookVersionScreen(state: UiState, onClickBack: () -> Unit) {
    AppTheme {
        // The content lambda's padding values are applied first in the column modifier, so the
        // body starts below the top bar rather than under it.
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary,
            topBar = {
                CenterAlignedTopAppBar(
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.backgroundAccent
                    ),
                    title = {
                        Text(
                            text = state.title.orEmpty(),
                            color = MaterialTheme.colors.textInverse,
                            style = MaterialTheme.textStyles.headingXS,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onClickBack, content = EbookVersionBackIcon)
                    }
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(it)
                        .padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(24.dp))

                    // The title also appears in the top bar. Here it is capped at two lines and
                    // ends in an ellipsis, and a null title renders as empty text.
                    Text(
                        text = state.title.orEmpty(),
                        color = MaterialTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.textStyles.largeBold
                    )

                    Spacer(Modifier.height(20.dp))

                    // A null productId, or a null value inside it, still shows the label with an
                    // empty argument. The license key line below works the same way.
                    Text(
                        text = stringResource(R.string.common_book_version_product_id, state.productId?.value.orEmpty()),
                        color = MaterialTheme.colors.textPrimary,
                        style = MaterialTheme.textStyles.mediumBold
                    )

                    Spacer(Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.common_book_version_license_key, state.licenseKey?.value.orEmpty()),
                        color = MaterialTheme.colors.textPrimary,
                        style = MaterialTheme.textStyles.mediumBold
                    )

                    Spacer(Modifier.height(20.dp))

                    state.copyright?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.textStyles.medium
                        )
                    }

                    // The version line is always shown, and a null version formats as an empty
                    // argument.
                    Text(
                        text = stringResource(R.string.common_book_version_version, state.version.orEmpty()),
                        color = MaterialTheme.colors.textPrimary,
                        style = MaterialTheme.textStyles.medium
                    )
                }
            })
    }
}
