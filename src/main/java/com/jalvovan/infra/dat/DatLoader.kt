/*
 * Reads three kinds of data from binary files: UID strings from fixed 34-byte records, one 16-byte
 * bit-inverted address record picked by index, and a zlib-compressed block unpacked through an
 * Inflater. The AddressDat that getAddress returns supplies loadDat's start offset and unpacked
 * size. The methods share no state, and each opens and closes its own file.
 */
package com.jalvovan.infra.dat

import com.jalvovan.domain.data.AppException
import com.jalvovan.infra.dat.data.AddressDat
import com.jalvovan.infra.dat.data.LineNumberDat
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import kotlin.experimental.inv

object DatLoader {

    /**
     * ファイルから行番号とUIDの組を取得する
     */
    @Throws(IOException::class)
    fun getLineNumbers(file: File): List<LineNumberDat> {
        if (!file.exists())
            throw AppException.File.NotFound(file)

        val lineNumberDats = ArrayList<LineNumberDat>()
        var lineNumber = 0

        BufferedInputStream(FileInputStream(file)).use {
            it.skip(2) // 先頭2バイトは読み飛ばす
            while (true) {
                val uid = ByteArray(34)
                // A short final read still yields a record: the array is new on each pass, so
                // unread bytes stay zero and end the string.
                if (it.read(uid) == -1) break // ファイル終端
                val tmp = StringBuffer()
                for (i in 0 until 34) {
                    if (uid[i] == 0.toByte()) break
                    tmp.append(uid[i].toChar())
                }
                // Records whose first byte is zero are dropped without using up a number, so
                // numbers start at 0 and count only kept records.
                if (tmp.length > 0) lineNumberDats.add(
                    LineNumberDat(lineNumber++, tmp.toString())
                )
            }
        }
        return lineNumberDats
    }

    /**
     * addrファイルから各画像ファイルの開始・終了位置、
     * 元サイズを取得する
     *
     * @param file addrファイル
     * @param lineNumber 取得したいインデックス（画像ファイルのブロック番号）
     * @return AddressDat
     */
    fun getAddress(file: File, lineNumber: Int): AddressDat {
        if (!file.exists())
            throw AppException.File.NotFound(file)

        val addrData = ByteArray(16)
        BufferedInputStream(FileInputStream(file)).use {
            // Records are 16 bytes, so index 3 starts at byte 48; if nothing is read, addrData
            // stays zero and, once inverted, every field reads as all ones (0xFFFF, 0xFFFFFFFF).
            it.skip((lineNumber * 16).toLong())
            it.read(addrData)
        }

        // 各バイトはビット反転して格納されている
        val inverted = mutableListOf<Byte>()
        for (i in 0 until 16) {
            inverted.add(addrData[i].inv())
        }

        val value = LongArray(4) { 0 }
        // Bytes 0 and 1 form a little-endian 16-bit UID, and bytes 2 and 3 are never read; stored
        // FE FF inverts to 01 00, giving UID 1. Masking with 0xff stops negative bytes from
        // sign-extending.
        value[0] = ((inverted[1].toInt() and 0xff).shl(8) or
                (inverted[0].toInt() and 0xff)).toLong()

        // 残りの3値は4バイトのリトルエンディアン
        for (i in 1 until 4) {
            val i2: Int = i * 4
            // Shifting as Long keeps values above 0x7FFFFFFF positive: inverted bytes 10 27 00 00
            // at offsets 4 to 7 give startAddress 10000.
            value[i] = (inverted[i2 + 3].toInt() and 0xff).toLong().shl(24) or
                    (inverted[i2 + 2].toInt() and 0xff).toLong().shl(16) or
                    (inverted[i2 + 1].toInt() and 0xff).toLong().shl(8) or
                    (inverted[i2 + 0].toInt() and 0xff).toLong()
        }

        return AddressDat(
            uid = value[0],
            startAddress = value[1],
            endAddress = value[2],
            decompressSize = value[3]
        )
    }

    /**
     * datファイルの開始位置と解凍後サイズをもとに、
     * 圧縮データの抽出と解凍を行う
     */
    fun loadDat(
        source: File,
        destination: OutputStream,
        address: AddressDat
    ) {
        if (!source.exists())
            throw AppException.File.NotFound(source)

        val bufferSize = 8192

        val buffer = ByteArray(bufferSize)
        source.inputStream().buffered(bufferSize).use { inputStream ->
            inputStream.skip(address.startAddress)
            // Inflater() with no argument expects zlib-wrapped data, so the bytes at startAddress
            // must begin with a zlib header.
            val inflater = Inflater()
            val inflateStream = InflaterInputStream(
                inputStream,
                inflater,
                bufferSize
            )
            // Closing the inflater stream also closes the file stream beneath it, but it does not
            // end an inflater it was given, so that is ended here.
            try {
                inflateStream.use {
                    var readSize = 0
                    val size = (address.decompressSize - 1).toInt() // 最終バイトは書き出さない
                    while (readSize < size) {
                        var length = inflateStream.read(buffer)
                        if (length == -1) break
                        readSize += length
                        // Trims the last chunk to the limit: with size 9999 and two 8192-byte
                        // reads, readSize reaches 16384, so only 1807 bytes of the second chunk
                        // are written, 9999 in all. A stream that ends early stops the loop with
                        // fewer bytes.
                        if (readSize > size) {
                            length -= readSize - size
                        }
                        destination.write(buffer, 0, length)
                    }
                }
            } finally {
                inflater.end()
            }
        }
    }
}
