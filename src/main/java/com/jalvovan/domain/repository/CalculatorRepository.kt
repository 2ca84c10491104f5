package com.jalvovan.domain.repository

import com.jalvovan.domain.data.Calculator
import com.jalvovan.domain.data.ProductKeyBase

interface CalculatorRepository {
    /**
     * Takes the calculator key, unlike ProductRepository, which uses ProductKey. Null when no
     * calculator has this key.
     */
    suspend fun getCalculator(productKey: ProductKeyBase.Calculator): Calculator?
}
