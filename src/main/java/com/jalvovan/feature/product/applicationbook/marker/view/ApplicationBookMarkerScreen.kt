/*
 * Shows a screen that lists application book markers grouped into colour sections. The first
 * overload collects the view model's state and passes it, with the view model's handlers, to the
 * second overload. The second overload draws a top bar with the title and a fixed subtitle. Below
 * the bar it draws a lazy list: for each colour in defaultOrder that has an entry in markerTable,
 * a header followed by that colour's marker rows.
 */
package com.jalvovan.feature.product.applicationbook.marker.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.item
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.applicationbook.R
import com.jalvovan.feature.product.applicationbook.marker.ext.domain.data.product.applicationbook.defaultOrder
import com.jalvovan.feature.product.applicationbook.marker.viewmodel.ApplicationBookMarkerViewModel

/**
 * Entry point bound to a view model; the second overload does all the drawing.
 */
@Composable
fun ApplicationBookMarkerScreen(viewModel: ApplicationBookMarkerViewModel) {
  // State collection follows the lifecycle, so collection pauses while the screen is below the
  // started state.
  val state by viewModel.state.collectAsStateWithLifecycle()

  // The view model's methods are passed as references, so taps and the back button reach the view
  // model directly.
  ApplicationBookMarkerScreen(
    state = state,
    onClickBack = viewModel::onClickBack,
    onClickMarker = viewModel::onClickMarker,
    onLongClickMarker = viewModel::onLongClickMarker)
}

/**
 * Draws only from the given state and callbacks, so it can run with a hand-built UiState.
 */
@Composable
fun ApplicationBookMarkerScreen(
    state: ApplicationBookMarkerViewModel.UiState,
    onClickBack: () -> Unit,
    onClickMarker: (ApplicationBookMarker) -> Unit,
    onLongClickMarker: (ApplicationBookMarker) -> Unit
) {
  AppTheme {
    Scaffold(
      topBar = {
        TopAppBar(
            title = {
              Column(
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start,
              ) {
                // A null title is shown as empty text, so the subtitle still appears under it.
                val title = state.title ?: ""
                Text(
                    text = title,
                    color = MaterialTheme.colors.textInverse,
                    style = MaterialTheme.textStyles.smallBold)

                Text(
                    text = stringResource(R.string.application_book_marker_activity_subtitle),
                    color = MaterialTheme.colors.textInverse,
                    style = MaterialTheme.textStyles.medium)
              }
            },
            modifier = Modifier.shadow(4.dp),
            navigationIcon = {
              IconButton(onClick = onClickBack, content = ComposableSingletonsApplicationBookMarkerScreenKt.backNavigationIcon)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colors.backgroundAccent))
      },
      containerColor = MaterialTheme.colors.backgroundPrimary) { innerPadding ->
      LazyColumn(
        Modifier.fillMaxWidth(),
        contentPadding = innerPadding,
      ) {
        // Sections follow defaultOrder, not the map's key order. A colour whose key is in
        // markerTable but not in defaultOrder is never shown.
        ApplicationBookMarker.Color.defaultOrder.forEach { color ->
          val inputMarkers = state.markerTable[color]
          // A colour with no key gets no header. A colour whose list is present but empty still
          // gets a header with no rows under it.
          if (inputMarkers != null) {
            item(type = ItemType.Header(color)) { ApplicationBookMarkerHeader(color = color) }

            // Each row's lambdas capture its own marker, so a click or long click passes that
            // exact marker to the callback.
            items(
              inputMarkers, { ItemType.Item(it) }) { marker ->
                ApplicationBookMarkerRow(
                  marker = marker,
                  onClick = {onClickMarker.invoke(marker)},
                  onLongClick = {onLongClickMarker.invoke(marker)})
            }
          }
        }
      }
    }
  }
}
