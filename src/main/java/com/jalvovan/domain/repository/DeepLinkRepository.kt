/*
 * Holds the current deep link as state that can be observed. Callers set it and then mark it done.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.deeplink.DeepLink
import kotlinx.coroutines.flow.StateFlow

interface DeepLinkRepository {

    /**
     * Holds one value at a time. It is null when no deep link is held.
     */
    val deepLinks: StateFlow<DeepLink?>

    /**
     * ディープリンクを更新する
     */
    fun updateDeepLink(deepLink: DeepLink)

    /**
     * ディープリンクを完了する
     */
    fun consumeDeepLink()
}
