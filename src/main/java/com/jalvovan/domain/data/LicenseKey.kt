package com.jalvovan.domain.data

/**
 * ライセンスキー
 *
 * @property value ライセンスキー
 */
@JvmInline
value class LicenseKey(val value: String)
