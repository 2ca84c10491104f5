/*
 * Shows the announcement list inside the app theme. The view-model overload reads the view model's
 * state and passes it, with the click handler, to the stateless overload. The stateless overload
 * draws one clickable row and a divider for each announcement.
 */
package com.jalvovan.feature.announcement.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.domain.data.Announcement
import com.jalvovan.feature.announcement.viewmodel.AnnouncementViewModel
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.theme.AppTheme

@Composable
fun AnnouncementScreen(
    viewModel: AnnouncementViewModel,
) {
    // Collection follows the lifecycle, so state updates are only gathered while the screen is at
    // least started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    AnnouncementScreen(
        state = state,
        onClickAnnouncement = viewModel::onClickAnnouncement,
    )
}

@Composable
fun AnnouncementScreen(
    state: AnnouncementViewModel.UiState,
    onClickAnnouncement: (Announcement) -> Unit,
) {
    AppTheme {
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary
        ) { innerPadding ->
            LazyColumn(modifier = Modifier.padding(innerPadding)) {
                // Each announcement is wrapped in ItemType.Announcement, which gives its row a key
                // and content type.
                items(
                    state.announcements,
                    { ItemType.Announcement(it) }) {
                    AnnouncementRow(
                        announcement = it,
                        onClick = { onClickAnnouncement(it) },
                    )
                    // The divider sits inside the per-item block, so it follows every row,
                    // including the last.
                    HorizontalDivider(
                        color = MaterialTheme.colors.border,
                    )
                }
            }
        }
    }
}
