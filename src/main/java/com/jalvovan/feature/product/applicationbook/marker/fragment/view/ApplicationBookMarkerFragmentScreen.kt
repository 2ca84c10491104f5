/*
 * Renders the marker list screen. The first overload collects the view model's UI state, wraps its
 * click handlers and passes both to the second overload. The second overload draws a themed
 * scaffold holding a lazy column. That column groups markers by color, and each group is a header
 * followed by that color's rows. Clicks and long clicks on a row go back to the view model.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.product.applicationbook.Marker
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.item
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.applicationbook.marker.common.ApplicationBookMarkerHeader
import com.jalvovan.feature.product.applicationbook.marker.common.ApplicationBookMarkerRow
import com.jalvovan.feature.product.applicationbook.marker.ext.domain.data.product.applicationbook.defaultOrder
import com.jalvovan.feature.product.applicationbook.marker.fragment.viewmodel.ApplicationBookMarkerFragmentViewModel

@Composable
internal fun ApplicationBookMarkerFragmentScreen(
    viewModel: ApplicationBookMarkerFragmentViewModel,
) {
    // State is collected only while the lifecycle is at least started, so updates pause when the
    // screen is in the background.
    val state: ApplicationBookMarkerFragmentViewModel.UiState by viewModel.state.collectAsStateWithLifecycle()

    // Remembering the lambdas keyed on the view model keeps their identity stable across
    // recompositions. This stops the content lambda below from being rebuilt on every pass.
    val onClickMarker: (Marker) -> Unit = remember(viewModel) { { viewModel.onClickMarker(it) } }
    val onLongClickMarker: (Marker) -> Unit =
        remember(viewModel) { { viewModel.onLongClickMarker(it) } }

    ApplicationBookMarkerFragmentScreen(
        state = state,
        onClickMarker = onClickMarker,
        onLongClickMarker = onLongClickMarker,
    )
}

@Composable
internal fun ApplicationBookMarkerFragmentScreen(
    state: ApplicationBookMarkerFragmentViewModel.UiState,
    onClickMarker: (Marker) -> Unit,
    onLongClickMarker: (Marker) -> Unit,
) {
    AppTheme {
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary,
        ) { paddingValues ->
            val content: LazyListScope.() -> Unit = remember(
                state,
                onClickMarker,
                onLongClickMarker,
            ) {
                {
                    // The fixed default order, not the map's own order, decides the section order.
                    // A color with no entry in the marker table gets neither a header nor rows.
                    Marker.Color.defaultOrder.forEach { color ->
                        val markers: List<Marker> = state.markerTable[color] ?: return@forEach

                        item(type = ItemType.Header(color)) { ApplicationBookMarkerHeader(color) }

                        items(
                            markers,
                            type = { ItemType.Item(it) },
                        ) { marker ->
                            ApplicationBookMarkerRow(
                                marker = marker,
                                onItemClick = { onClickMarker(marker) },
                                onItemLongClick = { onLongClickMarker(marker) },
                            )
                        }
                    }
                }
            }

            // The scaffold's padding values are applied so the list stays inside the scaffold's
            // content area.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues),
                content = content,
            )
        }
    }
}
