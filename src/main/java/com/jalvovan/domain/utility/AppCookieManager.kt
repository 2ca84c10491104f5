/*
 * Extends java.net.CookieManager with abstract hooks to sync, clear and list cookies.
 */
package com.jalvovan.domain.utility

import java.net.CookieManager

abstract class AppCookieManager : CookieManager() {
	abstract fun syncToWebViewCookies()

	abstract suspend fun removeAllCookies()

	abstract fun getCookies(): List<String>
}
