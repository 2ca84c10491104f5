/*
 * Shared helpers for screen measurement, MD5-based storage paths for content keys, book-type
 * detection, recursive file deletion, bitmap decoding, keyboard hiding and reading fixed-size text
 * records from a binary file. Paths come from getMD5Str plus the repository's external storage
 * base directory, so getFile, getIconPath and getBookType agree on where a key's files live.
 * Several helpers use runBlocking to wait on repository calls, so they block the calling thread
 * until the repository returns.
 */
package common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.jalvovan.domain.data.ProductKey
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.sqrt
import kotlinx.coroutines.runBlocking
import main.App

object Common {

    enum class BookType {
        APPLICATION,   /* 通常のアプリ */
        EBOOK_OLD,     /* 旧来のebook アプリ */
        EBOOK          /* ebook アプリ */
    }

    private val HALF_SPACE = ' '
    private val FULL_SPACE = '　'

    private val debug = false
    private val hidePidFile = Environment.getExternalStorageDirectory().toString() + "/.com.example.app.pid"

    @Suppress("DEPRECATION")
    fun getDisplaySize(context: Context?): Point {
        // A null context yields (0, 0) rather than throwing, so callers must treat a zero size as
        // unknown.
        if (context == null) {
            return Point(0, 0)
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        return point
    }

    @Throws(InterruptedException::class)
    fun getContentSize(pkey: String): Point? {
        // Blocks until the repository answers; null when no page exists for the key, and a missing
        // width or height becomes 0.
        return runBlocking {
            App.my.todoRepository.getPage(ProductKey(pkey))?.let {
                Point(it.width?.toInt() ?: 0, it.height?.toInt() ?: 0)
            }
        }
    }

    fun LOG(msg: String) {
        // Logs only when debug is true; stack frame 1 is the caller of LOG, so the tag names the
        // caller's class and line.
        if (debug) {
            val e = Throwable().stackTrace
            Log.d("" + e[1].getClassName() + ":" + e[1].getLineNumber(), msg)
        }
    }

    //--------------------------------------------------------------------------
    // ISBNを元にファイル名を作成する
    //--------------------------------------------------------------------------
    public fun getMD5Str(isbn: String): String {
        var output = ""
        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            return output
        }

        // Digest covers the key's bytes in the platform default charset.
        md5.update(isbn.toByteArray())
        val b8 = md5.digest()

        val strBuf = StringBuilder()
        // Each signed byte is shifted into 0..255 and printed as two hex digits, e.g. -1 becomes
        // 255 and then "ff", and 10 becomes "a" and then "0a", so a 16-byte digest gives 32
        // characters.
        for (b in b8) {
            var n_byte = b.toInt()
            if (n_byte < 0) { n_byte += 256 }
            var s_byte = Integer.toHexString(n_byte)
            if (s_byte.length == 1) { s_byte = "0$s_byte" }
            strBuf.append(s_byte)
        }
        return strBuf.toString()
    }

    //--------------------------------------------------------------------------
    // 階層削除
    //--------------------------------------------------------------------------
    fun delete(f: File) {
        // Directories are emptied depth first before their own delete, since a non-empty directory
        // cannot be removed.
        if (f.exists()) {
            if (f.isFile()) {
                f.delete()
            }
            if (f.isDirectory()) {
                f.listFiles().forEach {
                    delete(it)
                }
                f.delete()
            }
        }
    }

    //--------------------------------------------------------------------------
    // 画面の物理サイズを測定
    //--------------------------------------------------------------------------
    fun isTablet(activity: Activity): Boolean {
        // Diagonal in inches, e.g. 1080x1920 px at 400 dpi gives 2.7 and 4.8, so sqrt(7.29 +
        // 23.04) is about 5.5, which is below 6.5, so not a tablet.
        return 6.5f <= getRealDisplaySize(activity)
    }

    private fun getRealDisplaySize(activity: Activity): Float {
        val dm = DisplayMetrics()
        val display = activity.getWindowManager().getDefaultDisplay()
        display.getMetrics(dm)
        // Pixels divided by dots per inch gives each side in inches.
        val x = dm.widthPixels / dm.xdpi
        val y = dm.heightPixels / dm.ydpi
        val displaySize = sqrt(x * x + y * y)
        LOG("realDisplaySize:" + displaySize.toString())
        return displaySize
    }

    //--------------------------------------------------------------------------
    // 縦横チェック
    //--------------------------------------------------------------------------
    @Deprecated("use WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.width()")
    fun getWidthPixels(activity: Activity): Int {
        @Suppress("DEPRECATION")
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    @Deprecated("use WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.height()")
    fun getHeightPixels(activity: Activity): Int {
        @Suppress("DEPRECATION")
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    fun isSideWay(activity: Activity): Boolean {
        // A square screen counts as not sideways.
        return getWidthPixels(activity) > getHeightPixels(activity)
    }

    //--------------------------------------------------------------------------
    // キーボードの非表示
    //--------------------------------------------------------------------------
    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusView = activity.currentFocus
        // With no focused view there is no window token, so the keyboard is left as is.
        if (currentFocusView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
        }
    }

    fun getBitmapToSD(path: String): Bitmap? {
        val options = BitmapFactory.Options()
        // RGB_565 stores 2 bytes per pixel and drops alpha; decodeFile returns null when the file
        // cannot be decoded.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return BitmapFactory.decodeFile(path, options)
    }

    fun getIconPath(pkey: String): String {
        return runBlocking {
            val base = App.my.appRepository.getExternalStorageBaseDirectory()
            // Only keys passing isReaderContent use the hashed folder name; other keys use the raw
            // key for both folder and file.
            if (Common.isReaderContent(pkey)) {
                // ISBN コンテンツはMD5名のフォルダ
                val name = Common.getMD5Str(pkey)
                base.toString() + "/" + name + "/" + name + "-0.png"
            } else {
                base.toString() + "/" + pkey + "/" + pkey + "-0.png"
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun isReaderContent(pkey: String?): Boolean {
        // A null key counts as not reader content.
        return pkey?.startsWith("9784") ?: false
    }

    /**
     * ブックタイプを返す
     */
    fun getBookType(pkey: String): BookType {
        // Unlike getIconPath, this always hashes the key, so the checked path is the hashed
        // folder's pdf file.
        val file = getFile(pkey, "pdf")
        val exist_epub = File(file).exists()

        return if (isReaderContent(pkey)) {
            // ISBN: raeder コンテンツ
            if (exist_epub) {
                BookType.EBOOK
            } else {
                BookType.EBOOK_OLD
            }
        } else {
            BookType.APPLICATION
        }
    }

    /**
     * pkey と拡張子からファイルパスを返す
     */
    fun getFile(pkey: String, extension: String): String {
        val name = getMD5Str(pkey)
        val base = runBlocking {
            App.my.appRepository.getExternalStorageBaseDirectory()
        }
        // For example, extension "pdf" yields base/<md5>/<md5>.pdf.
        return base.toString() + "/" + name + "/" + name + '.' + extension
    }

//---------------------------------------------------------------- 表示調整用
//---------------------------------------------------------------- １行の文字数のリストを返す

    @Throws(IOException::class)
    fun loadLineNumber(pathName: String) : ArrayList<String>{

        var json_line_str : ArrayList<String> = ArrayList()
        val inputStream = BufferedInputStream(FileInputStream(pathName))
        try {
        // The first 2 bytes are skipped before records start.
        inputStream.skip(2)
        var line_byte = ByteArray(0x1ff0)

        while (inputStream.read(line_byte) != -1) {
            var i = 0
            // Records are 31 bytes with a 3-byte gap, so offsets run 0, 34, 68 and so on while a
            // whole record still fits in the buffer.
            while (i + 31 <= 0x1ff0) {
                val line_str_byte = ByteArray(31)
                System.arraycopy(line_byte, i, line_str_byte, 0, 31)
                val readStr = StringBuilder()
                for (j in 0..30) {
                    // Each byte becomes one character directly; the record ends at its first zero
                    // byte.
                    val str = line_str_byte[j].toInt().toChar()
                    if (str.code != 0x00) {
                        readStr.append(str.toString())
                    }
                    if (str.code == 0x00) {
                        break
                    }
                }
                // An empty record stops scanning the current buffer, and reading continues with
                // the next chunk.
                if (readStr.toString() != "") {
                    json_line_str.add(readStr.toString())
                } else {
                    break
                }
                i += 31 + 3
            }
        }
        } finally {
            inputStream.close()
        }

        return json_line_str
    }

}
