/*
 * Contract for handing a Uri to an implementation that opens it.
 */
package com.jalvovan.domain.utility

import android.net.Uri

interface ExternalAppLauncher {
	fun open(url: Uri)
}
