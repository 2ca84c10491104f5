/*
 * Builds the licence page address by appending "license" to storeBaseUrl.
 */
package com.jalvovan.domain.utility

import android.net.Uri

object ExternalApp {
	object LicencePage {
		val url: Uri = storeBaseUrl.buildUpon()
			.appendPath("license")
			.build()
	}
}
