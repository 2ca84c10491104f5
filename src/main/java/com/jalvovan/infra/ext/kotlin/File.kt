/*
 * Renames a file in place to the uppercase form of its name.
 */
package com.jalvovan.infra.ext.kotlin

import java.io.File

internal fun File.renameToUppercaseName(): Boolean {
    if (!exists()) return false
    val uppercaseName = name.uppercase()
    // An already-uppercase name succeeds without renaming, and otherwise renameTo's result is
    // returned.
    return if (name == uppercaseName) {
        true
    } else {
        renameTo(File(parent, uppercaseName))
    }
}
