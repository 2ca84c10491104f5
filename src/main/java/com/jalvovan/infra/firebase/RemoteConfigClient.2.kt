package com.jalvovan.infra.firebase

/**
 * Exhaustive when: a new Key fails to compile until it gets a string.
 */
private val RemoteConfigClient.Key.value: String
    get() = when (this) {
        RemoteConfigClient.Key.ANNOUNCEMENT -> "announcement"
        RemoteConfigClient.Key.ENQUETE -> "enquete"
    }
