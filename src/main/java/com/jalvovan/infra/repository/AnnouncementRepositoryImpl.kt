/*
 * Provides announcements from two sources: a single announcement from remote config, and a list
 * from the content service. The remote-config path maps JSON into the domain model and exposes it
 * as a StateFlow in the injected scope. The list path runs on the injected coroutine context and
 * sends the product id and a debuggable-build marker with the request. The overridden context and
 * sharedPreference fields let the class satisfy ProductIdProvidable, which supplies getProductId.
 */
package com.jalvovan.infra.repository

import android.content.Context
import android.content.pm.ApplicationInfo
import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.repository.AnnouncementRepository
import com.jalvovan.infra.firebase.RemoteConfigClient
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.utility.ProductIdProvidable
import com.jalvovan.infra.utility.getProductId
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class AnnouncementRepositoryImpl @Inject constructor(
    @ApplicationContext override val context: Context,
    override val sharedPreference: SharedPreference,
    private val m2PlusService: M2PlusService,
    private val remoteConfigClient: RemoteConfigClient,
    private val coroutineScope: CoroutineScope,
    private val coroutineContext: CoroutineContext,
): AnnouncementRepository, ProductIdProvidable {
    /**
     * Eagerly starts collecting right away, and the flow holds null until the first config value
     * arrives. A null JSON also gives null, and each call builds a new shared flow.
     */
    override suspend fun getAnnouncement(): StateFlow<Announcement?> {
        return remoteConfigClient.getAnnouncementJson().map {
            it?.toModel()
        }.stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }

    /**
     * The content API's notice list, in the order the server sends it. Request and parse errors
     * reach the caller.
     */
    override suspend fun getAnnouncements(): List<Announcement> = withContext(coroutineContext) {
        // Infix and binds tighter than !=, so this checks whether the FLAG_DEBUGGABLE bit is set
        // in the flags.
        val isDebuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // Debuggable builds send "YES" and all others send "NO".
        m2PlusService.getNoticeList(getProductId().value, if (isDebuggable) "YES" else "NO").map { it.toModel() }
    }
}
