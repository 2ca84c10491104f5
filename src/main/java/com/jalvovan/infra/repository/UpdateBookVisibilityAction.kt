/*
 * Hides or shows one book for one system code by adding or removing its row in the hidden-content
 * table.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.infra.database.app.entity.HiddenContentEntity

internal class UpdateBookVisibilityAction(
    private val isVisible: Boolean,
    private val repository: BookRepositoryImpl,
    private val systemCode: String,
    private val id: BookId,
) {
    suspend operator fun invoke() {
        // Hiding looks up the row first, so an already hidden book is not inserted a second time.
        // Showing calls delete without any check.
        if (!isVisible) {
            val entity = repository.hiddenContentDao.getEntity(systemCode, id.value)
            if (entity == null) {
                repository.hiddenContentDao.insert(HiddenContentEntity(systemCode, id.value))
            }
        } else {
            repository.hiddenContentDao.delete(systemCode, id.value)
        }
    }
}
