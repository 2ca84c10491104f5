/*
 * Returns up to 20 suggested words for a query from the incremental database, skipping null words;
 * an empty query skips the lookup.
 */
package com.jalvovan.infra.repository

internal suspend fun SearchRepositoryImpl.fetchSuggestKeywords(
    query: String,
): List<String> {
    return if (query.isEmpty()) emptyList()
    else wordsJoinCountDao.getEntities(
        databaseFilePath = pathProvider.getIncrementalDatabaseFilePath().absolutePath,
        limit = 20,
        searchText = query,
    ).mapNotNull { entity -> entity.word }
}
