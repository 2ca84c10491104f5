package com.jalvovan.domain.data

/**
 * 情報
 *
 * @property toc 目次
 * @property related 関連
 * @property leftFlg 左フラグ
 */
data class Info(
        val toc: String?,
        val related: String?,
        val leftFlg: String?
)
