/*
 * Hides or shows many books for one system code: hiding uses a single batch insert, and showing
 * issues one delete per id.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.infra.database.app.entity.HiddenContentEntity

internal class UpdateBooksVisibilityAction(
    private val isVisible: Boolean,
    private val ids: List<BookId>,
    private val repository: BookRepositoryImpl,
    private val systemCode: String,
) {
    suspend operator fun invoke() {
        // Unlike the single-book action, hiding skips the existence check, so ids that are already
        // hidden are passed to insert again. An empty list means an empty insert or no deletes.
        if (!isVisible) {
            val dao = repository.hiddenContentDao
            dao.insert(
                ids.map { id -> HiddenContentEntity(systemCode, id.value) },
            )
        } else {
            ids.forEach { id ->
                repository.hiddenContentDao.delete(systemCode, id.value)
            }
        }
    }
}
