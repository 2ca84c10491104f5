/*
 * A named store category paired with the Uri it points to.
 */
package com.jalvovan.domain.data.bookstore

import android.net.Uri

data class StoreCategory(val name: String, val url: Uri)
