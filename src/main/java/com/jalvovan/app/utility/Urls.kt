/*
 * Collects the web addresses the app opens, including a trial page built per product key.
 */
package com.jalvovan.app.utility

// 無料会員登録
const val SIGNUP_URL =
    "https://ssl.portal.example/cgi-bin/user/memberagree.cgi?backlogin=1&backurl=http%3A%2F%2Fwww.portal.example%2F&forwardurl=http%3A%2F%2Fwww.portal.example%2F&lang=JP"

// 製品購読
const val PRIME_URL =
    "https://www.portal.example/prime/"

// 製品ごとのトライアル申し込み
fun trialAgreementUrl(productKey: String): String {
    // Setting the stub.server property replaces the default host prefix, which must end with a
    // slash.
    return "${System.getProperty("stub.server") ?: "https://native-api.ebook.vendor.example/"}trial/${productKey}.html"
}
