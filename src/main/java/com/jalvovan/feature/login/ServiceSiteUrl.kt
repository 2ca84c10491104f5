/*
 * Parses the service site address once and returns that same Uri on every call.
 */
package com.jalvovan.feature.login

import android.net.Uri

/**
 * サービスサイトのURL
 */
private val serviceSiteUrl = Uri.parse("https://service.example/")

/**
 * サービスサイトのURLを取得する。
 *
 * @return サービスサイトのURL
 */
fun getServiceSiteUrl(): Uri {
    return serviceSiteUrl
}
