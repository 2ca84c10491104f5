/*
 * Wraps the address values in an AddressDat and lets DatLoader copy the described data from source
 * into destination.
 */
package com.jalvovan.infra.repository

import com.jalvovan.infra.dat.DatLoader
import com.jalvovan.infra.dat.data.AddressDat
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

internal suspend fun TodoRepositoryImpl.saveFile(
    uid: Long,
    startAddress: Long,
    endAddress: Long,
    decompressSize: Long,
    destination: File,
    source: File
) {
    val addressInfo = AddressDat(uid, startAddress, endAddress, decompressSize)
    // use flushes and closes the buffered stream even when loading throws.
    BufferedOutputStream(FileOutputStream(destination), 8192).use { out ->
        DatLoader.loadDat(source, out, addressInfo)
    }
}
