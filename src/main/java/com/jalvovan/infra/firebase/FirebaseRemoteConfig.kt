package com.jalvovan.infra.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Expõe a instância padrão do Firebase Remote Config.
 */
fun getFirebaseRemoteConfig(): FirebaseRemoteConfig =
    FirebaseRemoteConfig.getInstance()
