/*
 * Hashes the string's bytes with MD5 and returns the digest as hex.
 */
package com.jalvovan.infra.ext.kotlin

import java.security.MessageDigest

internal fun String.md5(): String {
    return MessageDigest.getInstance("MD5").digest(this.toByteArray()).toHexString()
}
