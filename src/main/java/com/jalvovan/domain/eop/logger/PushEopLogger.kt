/*
 * Records push events on the PUSH page, using the given push id as the target and passing no
 * extras.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class PushEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext
) : EopLogger {

    override val page: EopPage = EopPage.PUSH

    override fun send(action: EopAction, target: String, extras: Map<String, String>?) {
        super.send(action, target, extras)
    }

    fun push(id: String) {
        // The target comes from the caller, not from a fixed string, and nothing here checks it,
        // so an empty id is sent as it is.
        send(EopAction.PUSH, id)
    }
}
