// Stand-in for the configUpdates flow of firebase-config-ktx (not served). With no server there
// are no realtime updates, so the flow stays open without emitting until it is cancelled.
package com.google.firebase.remoteconfig

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigUpdate(val updatedKeys: Set<String>)

val FirebaseRemoteConfig.configUpdates: Flow<ConfigUpdate>
    get() = flow { awaitCancellation() }
