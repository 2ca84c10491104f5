package com.jalvovan.infra.rest.json.response

import kotlinx.serialization.Serializable

/**
 * 公開提供アプリ情報一覧JSON アクティフ情報リスト項目
 */
@Serializable
data class ActiveStatusElementJson(
    val deviceId: String,
    val licenseKey: String,
    val active: Boolean
)
