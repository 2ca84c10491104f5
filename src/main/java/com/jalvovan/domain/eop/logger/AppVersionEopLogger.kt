/*
 * Logs a single pageview for the app version page, with contents app_version and no extraParams;
 * the injected repository, scope and context only fill EopLogger's properties.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class AppVersionEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.APP_VERSION

    fun pageview() {
        send(
            action = EopAction.PAGEVIEW,
            contents = "app_version"
        )
    }
}
