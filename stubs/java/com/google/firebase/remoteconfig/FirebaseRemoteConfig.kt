// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served).
// No server is reached: fetched values are the defaults given with setDefaultsAsync, and
// activate copies them into the values getString reads; a missing key reads as "".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val fetched = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) { defaults.forEach { (k, v) -> fetched[k] = v.toString() } }
        return Tasks.forResult(null)
    }

    fun activate(): Task<Boolean> = synchronized(this) {
        val changed = active != fetched
        active.clear()
        active.putAll(fetched)
        Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun getString(key: String): String = synchronized(this) { active[key] ?: "" }

    companion object {
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
