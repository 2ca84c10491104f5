package com.jalvovan.infra.repository

internal suspend fun SearchRepositoryImpl.fetchSuggestKeywords(
    query: String,
): List<String> {
    // An empty query skips the database. Rows with a null word are dropped, so fewer than 20 can
    // come back.
    return if (query.isEmpty()) emptyList()
    else wordsJoinCountDao.getEntities(
        path = pathProvider.getIncrementalDatabaseFilePath().absolutePath,
        per = 20,
        query = query,
    ).mapNotNull { entity -> entity.word }
}
