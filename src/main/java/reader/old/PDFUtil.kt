/*
 * Renders book pages as bitmaps from packed data files kept in a directory named by the MD5 string
 * of the current ISBN. getBitmap finds the page's position in a list of image file names. It reads
 * that position's record from ADDRESS.DAT through unCompressAddress. It then inflates the
 * referenced range of MAIN.DAT through unCompressFile and decodes it with bmpOption.
 * getSpreadBitmap joins two such pages side by side with a shadow image over the seam, retrying at
 * half size when memory runs out.
 */
package reader.old

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix

import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey

import common.Common

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

import kotlinx.coroutines.runBlocking

import main.App

import reader.LinkRect
import reader.PDFInfo

object PDFUtil {

    @Throws(OutOfMemoryError::class)
    fun getBitmap(page: Int, isHalfSize: Boolean): Bitmap {
        return runBlocking {
            val imageLineNumbers = runBlocking {
                App.my.todoRepository.getImageLineNumbers(ProductKey(PDFInfo.isbn))
            }

            // The name list comes from the repository when it has entries, and from LINENUMBER.DAT
            // in the book directory otherwise; null names become empty strings, so list positions
            // stay unchanged.
            val imageFileNames = if (imageLineNumbers.isNotEmpty()) {
                imageLineNumbers.map { it.imageFileName ?: "" }
            } else {
                val dir = App.my.appRepository.getExternalStorageBaseDirectory()
                val md5Path = Common.getMD5Str(PDFInfo.isbn)
                Common.loadLineNumber("$dir/$md5Path/LINENUMBER.DAT")
            }

            // The position of "<page>.png" in the list is the record index; if "12.png" sits at
            // position 3, record 3 is read.
            val lineNumber = imageFileNames.indexOf("$page.png").toLong()
            if (lineNumber < 0) throw IOException("No image for page $page")
            val address = unCompressAddress(lineNumber,
                "${App.my.appRepository.getExternalStorageBaseDirectory()}/${Common.getMD5Str(PDFInfo.isbn)}", "ADDRESS.DAT")
            val pageData = unCompressFile(address, "${App.my.appRepository.getExternalStorageBaseDirectory()}/${Common.getMD5Str(PDFInfo.isbn)}", "MAIN.DAT")
            BitmapFactory.decodeByteArray(pageData, 0, pageData.size, bmpOption(isHalfSize))
        }!!
    }

    //return null: out of memory
    fun getSpreadBitmap(con: Context, leftPage: Int, rightPage: Int): Bitmap? {
        var leftBmp: Bitmap
        var rightBmp: Bitmap
        var paperShadow: Bitmap
        var bitmap: Bitmap

        try {
            leftBmp = getBitmap(leftPage, false)
            rightBmp = getBitmap(rightPage, false)
            paperShadow = BitmapFactory.decodeResource(
                    con.resources, R.drawable.shadow, bmpOption(false))
            // The canvas is twice the left page's width and the right page is drawn at that
            // width's offset, so both pages are expected to share the left page's size.
            bitmap = Bitmap.createBitmap(leftBmp.width * 2, leftBmp.height, Bitmap.Config.RGB_565)
        } catch (e: OutOfMemoryError) {
            // retry with half-size pages
            try {
                leftBmp = getBitmap(leftPage, true)
                rightBmp = getBitmap(rightPage, true)
                paperShadow = BitmapFactory.decodeResource(
                        con.resources, R.drawable.shadow, bmpOption(false))
                bitmap = Bitmap.createBitmap(leftBmp.width * 2, leftBmp.height, Bitmap.Config.RGB_565)
            } catch (e1: OutOfMemoryError) {
                return null
            }
        }

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(leftBmp, 0f, 0f, null)
        canvas.drawBitmap(rightBmp, leftBmp.width.toFloat(), 0f, null)
        val matrix = Matrix()
        // The shadow's centre is moved onto the seam: for a 1200-wide spread and a 40-wide shadow,
        // x is 600 - 20 = 580. It is then stretched vertically to the spread's height, and the x
        // scale of 1 keeps that offset.
        matrix.postTranslate((bitmap.width / 2 - paperShadow.width / 2).toFloat(), 0f)
        matrix.postScale(1f, bitmap.height.toFloat() / paperShadow.height)
        canvas.drawBitmap(paperShadow, matrix, null)

        return bitmap
    }

    fun bmpOption(isHalfSize: Boolean): BitmapFactory.Options {
        val option = BitmapFactory.Options()
        option.inPreferredConfig = Bitmap.Config.RGB_565
        if (isHalfSize) {
            // A sample size of 2 decodes at half width and half height, a quarter of the pixels.
            option.inSampleSize = 2
        }
        return option
    }

    @Throws(IOException::class)
    fun unCompressAddress(lineNumber: Long, dir: String, fileName: String): LongArray {
        val carray = ByteArray(4 * 4)
        val address = LongArray(4)

        val ins = BufferedInputStream(FileInputStream("$dir/$fileName"))
        // Records are 16 bytes each, so record n starts at byte n * 16.
        ins.skip(lineNumber * 16)
        ins.read(carray)
        ins.close()
        // Bytes are stored bitwise complemented and are inverted before they are used.
        for (i in 0 until 16) carray[i] = carray[i].inv()
        // The first value is built from bytes 0 and 1, low byte first. The other three are 4-byte
        // little-endian values masked as unsigned, so bytes 10 00 00 00 give 16.
        address[0] = (carray[0].toInt() or (carray[1].toInt() shl 8)).toLong()

        for (i in 1..3) address[i] = carray[i * 4].toLong() and 0xFF or
                (carray[i * 4 + 1].toLong() and 0xFF shl 8) or (carray[i * 4 + 2].toLong() and 0xFF shl 16) or
                (carray[i * 4 + 3].toLong() and 0xFF shl 24)

        return address
    }

    @Throws(IOException::class, DataFormatException::class)
    private fun unCompressFile(address: LongArray, path: String, fileName: String): ByteArray {
        // address[1] and address[2] bound the compressed range in MAIN.DAT: with 1000 and 1500,
        // 500 bytes are read from offset 1000. The output buffer holds address[3] - 1 bytes.
        val compressedData = ByteArray((address[2] - address[1]).toInt())
        val uncompressData = ByteArray((address[3] - 1).toInt())
        val ins = BufferedInputStream(FileInputStream("$path/$fileName"))
        ins.skip(address[1])
        ins.read(compressedData)
        ins.close()
        val decompresser = Inflater()
        decompresser.setInput(compressedData)
        decompresser.inflate(uncompressData)
        decompresser.end()
        return uncompressData
    }

    fun linkToRect(map: Map<String, String>, offset: Int): LinkRect? {
        val linkRect = LinkRect(map, offset, 1f)
        // A link whose rectangle is empty yields null instead of a LinkRect.
        return if (linkRect.rect.isEmpty())
            null
        else
            linkRect
    }
}
