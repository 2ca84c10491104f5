/*
 * Loads page images for the book in PDFInfo.isbn from its per-book directory. The page file name
 * gives a record index, taken either from the repository's names or from LINENUMBER.DAT. That
 * index selects a 16-byte inverted record in ADDRESS.DAT, which gives a byte range in MAIN.DAT.
 * The range is inflated and decoded as an RGB_565 bitmap. getSpreadBitmap joins two pages with a
 * centred shadow and retries at half size after an OutOfMemoryError.
 */
package reader.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix

import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey

import common.Common

import main.App

import reader.LinkRect
import reader.PDFInfo

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.Inflater

import kotlin.experimental.inv

import kotlinx.coroutines.runBlocking

object PDFUtil {
    /***
     * 指定ページの画像をMAIN.DATから読み込む
     */
    @Throws(OutOfMemoryError::class)
    fun getBitmap(page: Int, isHalfSize: Boolean): Bitmap {
        // runBlocking makes the calling thread wait until the repository query returns.
        return runBlocking {
            val imageLineNumbers = runBlocking {
                App.my.todoRepository.getImageLineNumbers(ProductKey(PDFInfo.isbn))
            }
            // LINENUMBER.DAT is read only when the repository returns no names. A null name
            // becomes "" so that list positions still match the record order.
            val list = if (imageLineNumbers.isNotEmpty()) {
                imageLineNumbers.map {
                    it.imageFileName ?: ""
                }
            } else {
                Common.loadLineNumber(
                    App.my.appRepository.getExternalStorageBaseDirectory()?.path + "/" + Common.getMD5Str(PDFInfo.isbn) + "/LINENUMBER.DAT"
                )
            }
            val fileName = "${page}.png"
            // The position in the list is the record number. For example, if "7.png" is at
            // position 5, its address record starts 80 bytes into ADDRESS.DAT.
            val lineNumber = list.indexOf(fileName).toLong()
            if (lineNumber < 0) {
                throw IOException("Image not found: $fileName")
            }
            val address: LongArray =
                unCompressAddress(lineNumber,
                    App.my.appRepository.getExternalStorageBaseDirectory()?.path + "/" + Common.getMD5Str(PDFInfo.isbn),
                    "ADDRESS.DAT"
                )
            val data: ByteArray =
                unCompressFile(address, App.my.appRepository.getExternalStorageBaseDirectory()?.path + "/" + Common.getMD5Str(PDFInfo.isbn),
                    "MAIN.DAT"
                )
            // decodeByteArray returns null for undecodable data, and the !! below then throws
            // NullPointerException.
            BitmapFactory.decodeByteArray(data, 0, data.size, bmpOption(isHalfSize))
        }!!
    }

    /***
     * 見開き画像を作成する
     */
    fun getSpreadBitmap(con: Context, leftPage: Int, rightPage: Int): Bitmap? {
        var leftBitmap: Bitmap
        var rightBitmap: Bitmap
        var shadowBitmap: Bitmap
        var spreadBitmap: Bitmap
        try {
            leftBitmap = getBitmap(leftPage, false)
            rightBitmap = getBitmap(rightPage, false)
            shadowBitmap = BitmapFactory.decodeResource(con.resources, R.drawable.shadow, bmpOption(false))
            // The canvas size comes from the left page alone: twice its width and its height.
            spreadBitmap = Bitmap.createBitmap(leftBitmap.width * 2, leftBitmap.height, Bitmap.Config.RGB_565)
        } catch (e: OutOfMemoryError) {
            try {
                // inSampleSize 2 halves each dimension, so a page uses about a quarter of the
                // memory. The shadow is still loaded at full size.
                leftBitmap = getBitmap(leftPage, true)
                rightBitmap = getBitmap(rightPage, true)
                shadowBitmap = BitmapFactory.decodeResource(con.resources, R.drawable.shadow, bmpOption(false))
                spreadBitmap = Bitmap.createBitmap(leftBitmap.width * 2, leftBitmap.height, Bitmap.Config.RGB_565)
            } catch (e: OutOfMemoryError) {
                return null
            }
        }
        val canvas = Canvas(spreadBitmap)
        canvas.drawBitmap(leftBitmap, 0f, 0f, null) // まずはスタックして行く
        canvas.drawBitmap(rightBitmap, leftBitmap.width.toFloat(), 0f, null)

        val matrix = Matrix()
        // For example, a 2000-pixel spread and a 40-pixel shadow give dstX 980, which centres the
        // shadow on the seam.
        val dstX = (spreadBitmap.width / 2 - shadowBitmap.width / 2).toFloat()
        val scaleY = spreadBitmap.height.toFloat() / shadowBitmap.height.toFloat()
        matrix.postTranslate(dstX, 0f) // シャドウを中央に移動
        // Scaling after the translation changes only Y. X is multiplied by 1 and the Y offset is
        // 0, so dstX is kept and the shadow is stretched to the full height.
        matrix.postScale(1f, scaleY) // 縦幅の変更
        canvas.drawBitmap(shadowBitmap, matrix, null) // シャドウを描画
        return spreadBitmap
    }

    fun bmpOption(isHalfSize: Boolean): BitmapFactory.Options {
        val bmpOption = BitmapFactory.Options()
        // RGB_565 uses two bytes per pixel and has no alpha.
        bmpOption.inPreferredConfig = Bitmap.Config.RGB_565
        if (isHalfSize) {
            bmpOption.inSampleSize = 2
        }
        return bmpOption
    }

    @Throws(IOException::class)
    fun unCompressAddress(lineNumber: Long, dir: String, fileName: String): LongArray {
        // 各アドレス情報は4バイトを占める。つまり4箇所の情報を見るので16バイトを読み出す構造であるわけだ。
        val data = ByteArray(16)
        val add = LongArray(4)
        val input = BufferedInputStream(FileInputStream("${dir}/${fileName}"))
        // Record n begins at byte n*16.
        input.skip(lineNumber * 16)

        // データをまとめて読み出す
        input.read(data)
        input.close()

        // デコードする
        for (i in 0..15) {
            // The stored bytes are bitwise inverted, and inv() restores them.
            data[i] = data[i].inv()
        }

        // ビット演算を使って4バイトの数字に変換
        add[0] = (data[1].toInt() shl 8 or data[0].toInt()).toLong()
        for (i in 1..3) {
            // Each field is little-endian in bytes i*4 to i*4+3. Masking with 0xFF stops negative
            // bytes from spreading sign bits; for example, bytes 10 00 00 00 give 16.
            add[i] = (data[i * 4 + 3].toInt() and 0xFF).toLong() shl 24 or (data[i * 4 + 2].toInt()
                    and 0xff shl 16).toLong() or (data[i * 4 + 1].toInt()
                    and 0xff shl 8).toLong() or (data[i * 4].toInt() and 0xff).toLong()
        }
        return add
    }

    @Throws(IOException::class)
    fun unCompressFile(address: LongArray, path: String, fileName: String): ByteArray {
        // アドレス情報がファイルの範囲内に収まっているか確認する
        val mainFile = File("${path}/${fileName}")
        // address[1] is the start of the range and address[2] its end, and address[3] minus 1 is
        // the inflated length. For example, 1000, 1500 and 4097 mean 500 compressed bytes
        // expanding to 4096.
        val compressedSize = address[2] - address[1]
        val decodedSize = address[3] - 1
        if (address[1] < 0 || compressedSize < 0 || compressedSize > Int.MAX_VALUE || address[2] > mainFile.length()) {
            throw IOException("Invalid address range")
        }
        // deflateの最大圧縮率(約1032倍)を超える展開サイズはありえない
        if (decodedSize < 0 || decodedSize > Int.MAX_VALUE || decodedSize > compressedSize * 1032L) {
            throw IOException("Invalid decoded size")
        }
        // Inflaterを利用して解凍
        val blockDecoded: ByteArray
        val decoder = Inflater()
        // The size fits an Int because of the range check above.
        val dataCompressed = ByteArray((address[2] - address[1]).toInt()) // 解凍対象のデータ格納場所
        // MAIN.DATから情報を取得
        val input = BufferedInputStream(FileInputStream("${path}/${fileName}"))
        // 開始位置までスキップして読み出す
        input.skip(address[1])
        input.read(dataCompressed)
        input.close()

        // 圧縮データをデコードするための器作成
        blockDecoded = ByteArray((address[3] - 1).toInt())
        decoder.setInput(dataCompressed)
        // inflate fills at most blockDecoded.size bytes, and end() frees the Inflater's native
        // memory.
        decoder.inflate(blockDecoded)
        decoder.end()
        return blockDecoded
    }

    /***
     * リンク情報のマップから矩形を作成する。矩形が空の場合はnullを返す。
     */
    fun linkToRect(map: Map<String, String>, offset: Int): LinkRect? {
        val rect = LinkRect(map, offset, 1f)
        // An empty rectangle becomes null, so callers get no link for it.
        return if (rect.rect.isEmpty)
            null
        else
            rect
    }

}
