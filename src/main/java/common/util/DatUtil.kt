/*
 * Reads per-content .DAT files from the app's SD directory for a content key. Line-number files
 * are parsed into position/text pairs and then deleted. unCompressAddress turns a line index into
 * four numbers read from an address file. The unCompress methods then use the second number as a
 * byte offset into MAIN.DAT or IMAGE.DAT and the fourth, minus one, as a cap on inflated bytes.
 * Output goes to a byte array or a file, for example one from getImageFile. The expected call
 * order is line number, then address, then decompression.
 */
package common.util

import android.util.Pair

import common.Common

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import kotlin.experimental.xor

object DatUtil {

    // These content keys have no usable text line numbers; their file is discarded.
    @Throws(IOException::class)
    fun getTextLineNumber(pkey: String): List<Pair<String, String>>? {
        // For these keys an empty list is returned, not null; null comes only when getLineNumber
        // throws an IOException.
        try {
            return if (setOf("400103", "400120").contains(pkey)) {
                var textLineNumberName = "TEXTLINENUMBER.DAT"
                File(FileUtil.getAppSDDir(pkey) + textLineNumberName).delete()
                ArrayList<Pair<String, String>>()
            } else {
                getLineNumber(pkey, "TEXTLINENUMBER.DAT")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    @Throws(IOException::class)
    fun getImageLineNumber(pkey: String): List<Pair<String, String>> {
        var imageLineNumberName = "IMAGELINENUMBER.DAT"
        // Reader content keeps its image line numbers in LINENUMBER.DAT instead.
        if (Common.isReaderContent(pkey)) {
            imageLineNumberName = "LINENUMBER.DAT"
        }
        return getLineNumber(pkey, imageLineNumberName)
    }

    @Throws(IOException::class)
    private fun getLineNumber(pkey: String, fileName: String): List<Pair<String, String>> {
        val map = ArrayList<Pair<String, String>>()

        // Records are fixed 34-byte slots, read 24000 at a time (816000-byte buffer).
        val DATA_LEN = 34
        val BYTE_OF_DATA = DATA_LEN * 24000
        val lineNumberPath = FileUtil.getAppSDDir(pkey) + fileName
        val lineNumberFile = File(lineNumberPath)
        if (!lineNumberFile.exists()) {
            // A missing file yields an empty list, which is also what any later call returns,
            // because the file is deleted after a successful read.
            return map
        }
        val t1 = System.currentTimeMillis()

        Util.Log("get $fileName start")

        val bfi = BufferedInputStream(FileInputStream(lineNumberPath))
        // The first two bytes of the file are a header and are not part of any record.
        bfi.skip(2)
        val buffer = ByteArray(BYTE_OF_DATA)

        var n = 1
        var len = bfi.read(buffer)
        while (len != -1) {
            var j = 0
            while (j < len) {
                val sb = StringBuffer()
                var i = 0
                // A record's text ends at the first NUL byte or after 34 bytes, whichever comes
                // first.
                while (i < DATA_LEN) {
                    val c = buffer[j + i].toChar()
                    if (c == '\u0000') {
                        break
                    }
                    sb.append(c)
                    i++
                }

                val str = sb.toString()
                if (str == "") {
                    // An empty record ends parsing of the current buffer only; reading continues
                    // with the next chunk.
                    break
                }

                // Keys are zero-based record positions as strings, so the third record gets "2".
                map.add(Pair.create((n - 1).toString(), str))

                n++
                j += DATA_LEN
            }
            len = bfi.read(buffer)
        }

        bfi.close()
        // Deleting the file makes this a one-time read for each key.
        lineNumberFile.delete()

        val t2 = System.currentTimeMillis()
        Util.Log("end size-> " + map.size + " time-> " + ((t2 - t1) / 1000f) + " sec")

        return map
    }

    @Throws(NumberFormatException::class, IOException::class)
    fun unCompressAddress(pkey: String, lineNumber: String, isImage: Boolean): LongArray {
        // A non-numeric lineNumber throws NumberFormatException before any file is opened.
        val lineNumberInt = Integer.parseInt(lineNumber)

        val len = 16
        val bArr = ByteArray(len)
        val addresses = LongArray(4)

        var addressName = "ADDRESS.DAT"
        if (isImage) {
            addressName = "IMAGEADDRESS.DAT"
        }
        val addressPath = FileUtil.getAppSDDir(pkey) + addressName
        val bfi = BufferedInputStream(FileInputStream(addressPath))

        bfi.skip((lineNumberInt * len).toLong())
        bfi.read(bArr)
        bfi.close()

        for (i in 0 until len) {
            // Every byte is bit-inverted before decoding.
            bArr[i] = (bArr[i] xor 0xFF.toByte())
        }

        // first entry is built from signed bytes
        addresses[0] = (bArr[1].toInt() shl 8 or bArr[0].toInt()).toLong()
        var i = 1
        while (i <= 3) {
            // Entries 1 to 3 are unsigned little-endian 32-bit values from bytes 4–7, 8–11 and
            // 12–15.
            addresses[i] = (bArr[i * 4].toLong() and 0xFF
                    or (bArr[i * 4 + 1].toLong() and 0xFF shl 8)
                    or (bArr[i * 4 + 2].toLong() and 0xFF shl 16)
                    or (bArr[i * 4 + 3].toLong() and 0xFF shl 24))
            i++
        }
        return addresses
    }

    @Throws(IOException::class)
    fun unCompressToByte(pkey: String, address: LongArray): ByteArray {
        val datPath = FileUtil.getAppSDDir(pkey) + "MAIN.DAT"
        val rb = ByteArray(8 * 1024)
        var wb: ByteArray?
        val max = (address[3] - 1).toInt()
        var rn: Int

        val bfi = BufferedInputStream(FileInputStream(datPath), 8 * 1024)
        // address[1] is the offset where the compressed stream starts in MAIN.DAT.
        bfi.skip(address[1])

        val inflater = Inflater()
        val iis = InflaterInputStream(bfi, inflater, 8 * 1024)

        var sumN = 0
        val baos = ByteArrayOutputStream()
        while (sumN < max) {
            rn = iis.read(rb)
            if (rn == -1) {
                break
            }

            sumN += rn
            if (sumN > max) {
                // Trims the last chunk so the total is exactly max. For example, if max is 100 and
                // a read brings sumN to 150, only the first 50 bytes of that chunk are written.
                rn -= (sumN - max)
            }

            baos.write(rb, 0, rn)
        }
        iis.close()
        bfi.close()
        inflater.end()

        wb = baos.toByteArray()
        baos.close()
        return wb
    }

    /**
     * Creates the cache directory and its img subdirectory if needed, but only builds the File
     * path for png without creating the file.
     */
    fun getImageFile(pkey: String, png: String): File {
        val cache = FileUtil.createAppCacheDir(pkey)
        if (!cache.exists()) {
            cache.mkdir()
        }
        val img = File(cache.absolutePath + "/img")
        if (!img.exists()) {
            img.mkdir()
        }
        return File(img.absolutePath + "/" + png)
    }

    @Throws(IOException::class)
    fun unCompressToFile(pkey: String, dstFile: File, address: LongArray, isImage: Boolean) {
        // Image addresses index IMAGE.DAT, and all other addresses index MAIN.DAT.
        val fileName = if (isImage) {
            "IMAGE.DAT"
        } else {
            "MAIN.DAT"
        }
        unCompressToFile(pkey, fileName, dstFile, address)
    }

    @Throws(IOException::class)
    fun unCompressToFile(pkey: String, datName: String, dstFile: File, address: LongArray) {

        val datPath = FileUtil.getAppSDDir(pkey) + datName
        val rb = ByteArray(8 * 1024)
        val max = (address[3] - 1).toInt()
        var rn: Int

        val bi = BufferedInputStream(FileInputStream(datPath), 8 * 1024)
        val inflater = Inflater()
        // The nested finally blocks close the output, the input and the inflater even when
        // skipping, inflating or writing throws.
        try {
            bi.skip(address[1])

            val iis = InflaterInputStream(bi, inflater, 8 * 1024)
            val bo = BufferedOutputStream(FileOutputStream(dstFile), 8 * 1024)
            try {
                var sumN = 0
                while (sumN < max) {
                    rn = iis.read(rb)
                    if (rn == -1) {
                        break
                    }

                    sumN += rn
                    if (sumN > max) {
                        rn -= (sumN - max)
                    }

                    bo.write(rb, 0, rn)
                }
            } finally {
                bo.close()
            }
            iis.close()
        } finally {
            bi.close()
            inflater.end()
        }
    }
}
