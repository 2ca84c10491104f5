/*
 * Fetches the remote bestseller list and category groups and maps each item to a domain model,
 * switching to the injected coroutine context for every call so the network work and mapping run
 * there rather than on the caller's dispatcher.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreCategoryGroup
import com.jalvovan.domain.repository.BookStoreRepository
import com.jalvovan.infra.rest.M2PlusService
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class BookStoreRepositoryImpl @Inject constructor(
  private val m2PlusService: M2PlusService,
  private val coroutineContext: CoroutineContext
) : BookStoreRepository {
  override suspend fun getBestsellerBooks(): List<BestsellerBook> =
    withContext(coroutineContext) { m2PlusService.getBestseller().map { it.toModel() } }

  /**
   * Only the groups list of the category response is mapped; the caller receives the groups alone.
   */
  override suspend fun getStoreCategoryGroups(): List<StoreCategoryGroup> =
    withContext(coroutineContext) { m2PlusService.getCategoryList().groups.map { it.toModel() } }
}
