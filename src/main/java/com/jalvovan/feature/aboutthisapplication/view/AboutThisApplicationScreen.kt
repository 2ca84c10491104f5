/*
 * Shows the about-this-application screen: a centered top bar with a back button above a
 * scrollable column of three rows for terms of service, privacy policy and version. The first
 * overload binds each click to the matching view-model method and passes the lambdas to the second
 * overload, which only draws the UI. The second overload keeps no state apart from the remembered
 * scroll position, so it can be called without a view model.
 */
package com.jalvovan.feature.aboutthisapplication.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalvovan.feature.aboutthisapplication.R
import com.jalvovan.feature.aboutthisapplication.viewmodel.AboutThisApplicationViewModel
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme

/**
 * Wraps each view-model call in a lambda, so the drawing overload depends on plain callbacks
 * rather than on the view-model type.
 */
@Composable
fun AboutThisApplicationScreen(
    viewModel: AboutThisApplicationViewModel
) {
    AboutThisApplicationScreen(
        onClickBack = { viewModel.onClickBack() },
        onClickTermsOfService = { viewModel.onClickTermsOfService() },
        onClickPrivacyPolicy = { viewModel.onClickPrivacyPolicy() },
        onClickVersion = { viewModel.onClickVersion() }
    )
}

@Composable
fun AboutThisApplicationScreen(
    onClickBack: () -> Unit,
    onClickTermsOfService: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickVersion: () -> Unit
) {
    AppTheme {
        // The content padding from the Scaffold is applied to the column so the rows start below
        // the top bar instead of under it. The bar and the body use the same bg color.
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = ComposableSingletonsAboutThisApplicationScreen.titleLambda,
                    navigationIcon = { IconButton(onClick = onClickBack, content = ComposableSingletonsAboutThisApplicationScreen.backIconLambda) },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colors.bg),
                )
            },
            containerColor = MaterialTheme.colors.bg,
        ) { paddingValue ->
            Column(
                modifier = Modifier
                    .padding(paddingValue)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows appear top to bottom in call order, and each label is read from string
                // resources.
                AboutThisApplicationRow(stringResource(id = R.string.aboutthisapplication_terms_of_service), onClickTermsOfService)
                AboutThisApplicationRow(stringResource(id = R.string.aboutthisapplication_privacy_policy), onClickPrivacyPolicy)
                AboutThisApplicationRow(stringResource(id = R.string.aboutthisapplication_version), onClickVersion)
            }
        }
    }
}
