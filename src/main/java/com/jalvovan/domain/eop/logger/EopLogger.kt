/*
 * Supplies the shared send used by each page logger: implementers provide a repository, a
 * coroutine scope, a context and a fixed page. send launches a coroutine that forwards that page
 * with the given action, contents and optional extra parameters.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

interface EopLogger {
    val eopRepository: EopRepository
    val processCoroutineScope: CoroutineScope
    val ioCoroutineContext: CoroutineContext
    val page: EopPage

    /**
     * Returns Unit right after launching; the repository call completes later, and page is read
     * inside the coroutine.
     */
    fun send(
        action: EopAction,
        contents: String,
        extraParams: Map<String, String>? = null,
    ) {
        // Fire-and-forget: failures are only logged, never propagated to the caller.
        processCoroutineScope.launch(ioCoroutineContext) {
            try {
                eopRepository.send(
                    page = page,
                    action = action,
                    contents = contents,
                    extraParams = extraParams,
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
