/*
 * Base store address parsed once into a Uri that other URLs extend.
 */
package com.jalvovan.domain.utility

import android.net.Uri
import androidx.core.net.toUri

val storeBaseUrl: Uri = "https://bookstore.example/".toUri()
