package com.jalvovan.domain.repository

import com.jalvovan.domain.data.Calculator

interface CalculatorRepository {
    /**
     * Takes a plain Int key, unlike ProductRepository, which uses ProductKey.
     */
    suspend fun getCalculator(productKey: Int): Calculator
}
