/*
 * Records app launch events under the LAUNCH page. Both methods use the LAUNCH action and differ
 * only in contents, so launch and foreground calls are told apart by the app or foreground string.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class LaunchEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    override val page: EopPage = EopPage.LAUNCH

    fun launch() = send(
        action = EopAction.LAUNCH,
        contents = "app",
    )

    fun foreground() = send(
        action = EopAction.LAUNCH,
        contents = "foreground",
    )
}
