/*
 * Pairs a kept record's sequence number with the UID string read from it.
 */
package com.jalvovan.infra.dat.data

data class LineNumberDat(
    val lineNumber: Int,
    val uid: String
)
