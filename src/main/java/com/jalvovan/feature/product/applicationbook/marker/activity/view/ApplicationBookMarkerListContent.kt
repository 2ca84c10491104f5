/*
 * Shows markers as a scrolling list grouped by color, built from the UI state and two click
 * callbacks supplied at construction. Calling the instance with padding lays out every group in
 * one lazy column, and each row passes its own marker to the tap or long-press callback.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jalvovan.domain.data.product.applicationbook.Marker
import com.jalvovan.feature.common.ext.compose.item
import com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel.ApplicationBookMarkerActivityViewModel
import com.jalvovan.feature.product.applicationbook.marker.common.ApplicationBookMarkerHeader
import com.jalvovan.feature.product.applicationbook.marker.common.ApplicationBookMarkerRow
import com.jalvovan.feature.product.applicationbook.marker.ext.domain.data.product.applicationbook.defaultOrder

internal class ApplicationBookMarkerListContent(
    private val state: ApplicationBookMarkerActivityViewModel.UiState,
    private val onClickMarker: (Marker) -> Unit,
    private val onLongClickMarker: (Marker) -> Unit,
) {
    // One header followed by its markers for each color that has entries, in the default color order.
    @Composable
    operator fun invoke(padding: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
        ) {
            // Walking the fixed color order rather than the map keeps section order independent of
            // map iteration. Colors absent from markerTable are skipped, but a color mapped to an
            // empty list still shows a header with no rows.
            Marker.Color.defaultOrder.forEach { color ->
                state.markerTable[color]?.let { markers ->
                    item(type = ItemType.Header(color)) {
                        ApplicationBookMarkerHeader(color)
                    }
                    // Each marker's key comes from its ItemType.Item wrapper. Lazy lists need keys
                    // unique across headers and rows alike, and a duplicate key fails at runtime.
                    items(
                        items = markers,
                        key = { ItemType.Item(it).key },
                        contentType = { ItemType.Item(it).contentType },
                    ) { marker ->
                        ApplicationBookMarkerRow(
                            marker = marker,
                            onClick = { onClickMarker(marker) },
                            onLongClick = { onLongClickMarker(marker) },
                        )
                    }
                }
            }
        }
    }
}
