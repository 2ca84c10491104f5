package com.jalvovan.infra.repository

import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.repository.AnnouncementRepository
import com.jalvovan.infra.firebase.RemoteConfigClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AnnouncementRepositoryImpl @Inject constructor(
    private val remoteConfigClient: RemoteConfigClient,
    private val coroutineScope: CoroutineScope
): AnnouncementRepository {
    override suspend fun getAnnouncement(): StateFlow<Announcement?> {
        // Eagerly collects in coroutineScope for its whole life, even without subscribers. The
        // value stays null until config emits, and null JSON also yields null.
        return remoteConfigClient.getAnnouncementJson().map {
            it?.toModel()
        }.stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }
}
