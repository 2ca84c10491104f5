/*
 * Records home screen events under the HOME page, turning typed arguments into the string map that
 * send requires. Book ids, statuses, flags and numeric ids are flattened with value or toString
 * before the map is built. Tap methods without arguments send no map at all.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.eop.BookStatus
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class HomeEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {

    /**
     * Fixed for the class; every event from this logger is tagged HOME.
     */
    override val page: EopPage = EopPage.HOME

    fun pageview() = send(
        action = EopAction.PAGEVIEW,
        contents = "home",
    )

    fun tapSearchBar() = send(
        action = EopAction.TAP,
        contents = "search_bar",
    )

    fun tapPointHistory() = send(
        action = EopAction.TAP,
        contents = "point_history",
    )

    /**
     * isTrial becomes "true" or "false", and bookId and status go through their value accessors,
     * so a trial book sends is_trial=true.
     */
    fun tapLatestViewedBook(
        bookId: BookId,
        isTrial: Boolean,
        status: BookStatus,
    ) = send(
        action = EopAction.TAP,
        contents = "latest_viewed_book",
        extraParams = mapOf(
            "app_id" to bookId.value,
            "is_trial" to isTrial.toString(),
            "status" to status.value,
        )
    )

    /**
     * The bestseller id is sent under id rather than app_id, as its decimal string: 42 becomes
     * "42".
     */
    fun tapBestsellerBook(
        id: Int,
    ) = send(
        action = EopAction.TAP,
        contents = "bestseller_book",
        extraParams = mapOf(
            "id" to id.toString()
        )
    )

    /**
     * Both names are sent as given under separate keys.
     */
    fun tapCategory(
        groupName: String,
        categoryName: String,
    ) = send(
        action = EopAction.TAP,
        contents = "category",
        extraParams = mapOf(
            "group_name" to groupName,
            "category_name" to categoryName
        )
    )
}
