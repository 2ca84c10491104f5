/*
 * Logs taps on the trial book list as EOP events tagged TRIAL_BOOK_LIST, through the send
 * inherited from EopLogger.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class TrialBookListEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    override val page: EopPage
        get() = EopPage.TRIAL_BOOK_LIST

    /**
     * The contents label is the same for every product. Only the app_id parameter, taken from
     * ProductKey.value, tells products apart.
     */
    fun tapTrialContent(productKey: ProductKey) {
        send(
            action = EopAction.TAP,
            contents = "trial_content_xxx",
            extraParams = mapOf(
                "app_id" to productKey.value,
            ),
        )
    }
}
