/*
 * Holds at most one pending deep link in a state flow that screens observe. updateDeepLink sets it
 * directly, and from construction on, so does each non-null link value the AppsFlyer client emits.
 * Consumers read the link and then call consumeDeepLink so the same link is not handled twice.
 */
package com.jalvovan.infra.repository

import android.net.Uri
import com.jalvovan.domain.data.deeplink.DeepLink
import com.jalvovan.domain.repository.DeepLinkRepository
import com.jalvovan.domain.utility.UrlSchemeParser
import com.jalvovan.infra.appsflyer.AppsFlyerClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DeepLinkRepositoryImpl @Inject constructor(
    appsFlyerClient: AppsFlyerClient,
    coroutineScope: CoroutineScope,
) : DeepLinkRepository {
    private val _deepLinks: MutableStateFlow<DeepLink?> = MutableStateFlow(null)

    override val deepLinks: StateFlow<DeepLink?> = _deepLinks.asStateFlow()

    override fun updateDeepLink(deepLink: DeepLink) {
        _deepLinks.value = deepLink
    }

    /**
     * Resetting to null marks the link as handled; without it, new collectors would get the old
     * link again.
     */
    override fun consumeDeepLink() {
        _deepLinks.value = null
    }

    init {
        // AppsFlyer delivers the path part only; prefix the app scheme before parsing.
        coroutineScope.launch {
            appsFlyerClient.deepLinkValues.collect { value ->
                if (value != null) {
                    // Null emissions are skipped, so they never clear a link that is still waiting
                    // to be consumed.
                    _deepLinks.value =
                        UrlSchemeParser.parse(Uri.parse("m3bookviewer://$value"))
                }
            }
        }
    }
}
