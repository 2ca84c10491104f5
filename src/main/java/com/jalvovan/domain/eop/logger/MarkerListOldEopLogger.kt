/*
 * Records a single tap on the old marker list, tagged with the MARKER_LIST_OLD page, through send,
 * which forwards to EopLogger's default.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class MarkerListOldEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext
) : EopLogger {

    override val page: EopPage = EopPage.MARKER_LIST_OLD

    override fun send(action: EopAction, target: String, extras: Map<String, String>?) {
        super.send(action, target, extras)
    }

    fun tapMarker() {
        // No extras are passed, so the default declared on EopLogger.send applies, because a
        // Kotlin override inherits its base's parameter defaults.
        send(EopAction.TAP, target = "marker")
    }
}
