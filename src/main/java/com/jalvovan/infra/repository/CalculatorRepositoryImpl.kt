package com.jalvovan.infra.repository

import com.jalvovan.domain.data.Calculator
import com.jalvovan.domain.data.ProductKeyBase
import com.jalvovan.domain.repository.CalculatorRepository
import com.jalvovan.infra.database.userinfo.dao.ContentsDao

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class CalculatorRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val contentsDao: ContentsDao,
) : CalculatorRepository {

    override suspend fun getCalculator(productKey: ProductKeyBase.Calculator): Calculator? =
        withContext(coroutineContext) {
            // Only the first matching row is used, and a key with no rows gives null.
            contentsDao.getContents(productKey.value)
                .firstOrNull()
                ?.toCalculator()
        }
}
