/*
 * Maps a Uri to a DeepLink: only scheme m3bookviewer with host home yields DeepLink.Home,
 * otherwise null.
 */
package com.jalvovan.domain.utility

import android.net.Uri

import com.jalvovan.domain.data.deeplink.DeepLink

object UrlSchemeParser {
	private const val SCHEME = "m3bookviewer"

	fun parse(url: Uri): DeepLink? {
		return when {
			url.scheme != SCHEME -> null
			else -> when (url.host) {
				"home" -> DeepLink.Home
				else -> null
			}
		}
	}
}
