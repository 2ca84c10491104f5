/*
 * Exposes two Remote Config string parameters as decoded JSON state flows. Both public methods
 * build on observeString, then parse each string into their JSON type, logging parse failures and
 * emitting null instead. Results are shared eagerly in the injected scope, starting from null, and
 * each call starts its own collection.
 */
package com.jalvovan.infra.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.configUpdates
import com.jalvovan.infra.firebase.json.AnnouncementJson
import com.jalvovan.infra.firebase.json.EnqueteJson
import com.jalvovan.infra.utility.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RemoteConfigClient(
    private val remoteConfig: FirebaseRemoteConfig,
    private val coroutineScope: CoroutineScope,
) {
    fun getAnnouncementJson(): StateFlow<AnnouncementJson?> =
        observeString(Key.ANNOUNCEMENT)
            .map {
                // A malformed string becomes null rather than ending the flow, so later updates
                // still arrive.
                try {
                    json.decodeFromString<AnnouncementJson>(it)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    fun getEnqueteJson(): StateFlow<EnqueteJson?> =
        observeString(Key.ENQUETE)
            .map {
                try {
                    json.decodeFromString<EnqueteJson>(it)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    // Emits the fetched value first, then the activated value after each realtime config update.
    private fun observeString(key: Key): Flow<String> =
        remoteConfig.configUpdates
            .map {
                // Activating first makes getString return the value from the update just received.
                remoteConfig.activate().await()
                remoteConfig.getString(key.value)
            }
            .onStart {
                // If this fetch throws, catch logs it and the flow completes, leaving the state at
                // null.
                remoteConfig.fetchAndActivate().await()
                emit(remoteConfig.getString(key.value))
            }
            .catch { Timber.e(it) }
            .distinctUntilChanged()

    enum class Key {
        ANNOUNCEMENT,
        ENQUETE,
    }
}

/**
 * The exhaustive when forces every new Key entry to be given a parameter name here.
 */
private val RemoteConfigClient.Key.value: String
    get() = when (this) {
        RemoteConfigClient.Key.ANNOUNCEMENT -> "announcement"
        RemoteConfigClient.Key.ENQUETE -> "enquete"
    }
