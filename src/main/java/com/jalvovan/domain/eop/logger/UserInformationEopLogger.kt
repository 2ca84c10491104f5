/*
 * Logs the logout button tap on the user information screen as an EOP TAP event. The event is
 * tagged USER_INFORMATION and is sent through the send inherited from EopLogger.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class UserInformationEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    override val page: EopPage
        get() = EopPage.USER_INFORMATION

    fun tapLogoutButton() {
        send(action = EopAction.TAP, contents = "logout_button")
    }
}
