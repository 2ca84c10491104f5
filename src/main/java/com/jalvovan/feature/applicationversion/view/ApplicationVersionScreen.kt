/*
 * Shows a screen with a centred top bar holding a title and a back button, and below it a header,
 * a product id line and a line built from a four-digit year and a version name. The first overload
 * takes the view model, collects its UiState and wraps its back handler, then passes both to the
 * second overload. The second overload reads only the state and callback it is given, so it can be
 * rendered with any UiState. The title and back icon are separate composables used inside the top
 * bar.
 */
package com.jalvovan.feature.applicationversion.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.feature.applicationversion.R
import com.jalvovan.feature.applicationversion.viewmodel.ApplicationVersionViewModel
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import java.time.format.DateTimeFormatter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import com.jalvovan.feature.common.R as CommonR

@Composable
internal fun ApplicationVersionScreen(
    viewModel: ApplicationVersionViewModel,
) {
    // Collection follows the lifecycle of the composition owner, so state updates are gathered
    // only while that lifecycle is at least STARTED, and each new value recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model so the same lambda instance is reused across recompositions and is
    // rebuilt only if a different view model is passed in.
    val onClickBack: () -> Unit = remember(viewModel) {
        { viewModel.onClickBack() }
    }

    // Resolves to the stateless overload below because the argument types differ from this one's.
    ApplicationVersionScreen(
        state = state,
        onClickBack = onClickBack,
    )
}

/**
 * Uses only its parameters, so the whole layout can be driven by any UiState without a view model.
 */
@Composable
internal fun ApplicationVersionScreen(
    state: ApplicationVersionViewModel.UiState,
    onClickBack: () -> Unit,
) {
    AppTheme {
        // The scaffold's container and the top bar share the bg colour, so the bar blends into the
        // page behind it.
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        applicationVersionTitle()
                    },
                    navigationIcon = {
                        IconButton(onClick = onClickBack) {
                            applicationVersionBackIcon()
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(MaterialTheme.colors.bg),
                )
            },
            containerColor = MaterialTheme.colors.bg,
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.applicationversion_header),
                    color = MaterialTheme.colors.textBlack,
                    style = MaterialTheme.textStyles.headingS,
                )

                Spacer(Modifier.height(20.dp))

                // A null productId passes an empty string to the format, so the line still renders
                // with only its fixed text.
                Text(
                    text = stringResource(
                        R.string.applicationversion_product_id,
                        state.productId?.value ?: ""
                    ),
                    color = MaterialTheme.colors.textBlack,
                    style = MaterialTheme.textStyles.headingXS,
                )

                Spacer(Modifier.height(12.dp))

                // The "yyyy" pattern turns state.date into its year padded to at least four
                // digits, for example a year of 987 becomes "0987".
                Text(
                    text = stringResource(
                        R.string.applicationversion_copyright,
                        DateTimeFormatter.ofPattern("yyyy").format(state.date),
                        state.versionName,
                    ),
                    color = MaterialTheme.colors.textBlack,
                    style = MaterialTheme.textStyles.bodyM,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Gives the title the same headingXS style as the product id line.
 */
@Composable
internal fun applicationVersionTitle() {
    Text(
        text = stringResource(R.string.applicationversion_title),
        color = MaterialTheme.colors.textBlack,
        style = MaterialTheme.textStyles.headingXS,
    )
}

/**
 * The auto-mirrored arrow flips direction in right-to-left layouts, and the shared back
 * description from the common module lets accessibility services announce the button.
 */
@Composable
internal fun applicationVersionBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(CommonR.string.common_content_description_back),
        tint = MaterialTheme.colors.textBlack,
    )
}
