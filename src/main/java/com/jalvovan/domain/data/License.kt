package com.jalvovan.domain.data

/**
 * ライセンス
 *
 * @property productKey プロダクトキー
 * @property productId プロダクトID
 * @property name 名称
 */
data class License(
        val productKey: ProductKey,
        val productId: ProductId?,
        val name: String
)
