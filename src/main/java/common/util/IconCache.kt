/*
 * Keeps icon bitmaps in memory by string key and, on a miss, starts a background task that reads
 * the icon from a local file or downloads it into that file, then shows it in an image view or
 * sets it as a dialog icon. Each getIcon overload first asks getCache, which fills the map from
 * bundled drawables or the icon file on storage. On a miss it executes an IconTask for its target
 * and returns null, so a caller gets a bitmap at once only on a hit. Bitmaps that IconTask loads
 * go to the target only and are never put into the map.
 */
package common.util

import android.app.AlertDialog
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.widget.ImageView

import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.utility.getApplicationBookImageUrl
import com.jalvovan.feature.common.utility.getEbookImageUrl

import common.Common

import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference

import main.App

class IconCache {

    /**
     * Maps a key to its bitmap; a null value records that storage was read for that key and
     * nothing was found, so getCache returns null without reading again until clear is called.
     */
    private val cache: HashMap<String, Bitmap?> = HashMap()

    /**
     * With a null view, a miss only returns null. useCache makes the task read and write the icon
     * under the app cache directory instead of the icon path.
     */
    fun getIcon(imageView: ImageView?, pkey: String, useCache: Boolean = false): Bitmap? {
        val bitmap: Bitmap? = getCache(pkey)
        return if (bitmap == null) {
            imageView?.let {
                val iconTask = IconTask(imageView, pkey, useCache)
                startIconTask(iconTask)
            }
            null
        } else {
            bitmap
        }
    }

    fun getIcon(progressDialog: ProgressDialog, pkey: String): Bitmap? {
        return getCache(pkey) ?: run {
            startIconTask(IconTask(progressDialog, pkey))
            null
        }
    }

    fun getIcon(alertDialogBuilder: AlertDialog.Builder, pkey: String): Bitmap? {
        return getCache(pkey) ?: run {
            startIconTask(IconTask(alertDialogBuilder, pkey))
            null
        }
    }

    private fun startIconTask(iconTask: IconTask) {
        iconTask.execute()
    }

    /**
     * Resolves a key in order: any existing map entry (null included), keys that never get an icon
     * and are not stored, two keys served from bundled drawables, one key that reuses another
     * key's icon file, and otherwise the key's own icon file.
     */
    private fun getCache(pkey: String): Bitmap? {
        return if (cache.containsKey(pkey)) {
            cache[pkey]
        } else {
            if (Util.isCalcApp(pkey)
                || pkey == "900001"
                || pkey == "900004") {
                null
            } else if (pkey == "900002") {
                val bitmap = BitmapFactory.decodeResource(
                    App.ctx.resources, R.drawable.list_adopt_memo_on)
                cache[pkey] = bitmap
                bitmap
            } else if (pkey == "999999") {
                val bitmap = BitmapFactory.decodeResource(
                    App.ctx.resources, R.drawable.list_mymemo)
                cache[pkey] = bitmap
                bitmap
            } else if (pkey == "400199") {
                // The key 400199 is served from the icon file of 400139 but stored under 400199.
                val iconPath = Common.getIconPath("400139")
                val bitmap = Common.getBitmapToSD(iconPath)
                cache[pkey] = bitmap
                bitmap
            } else {
                val iconPath = Common.getIconPath(pkey)
                val bitmap = Common.getBitmapToSD(iconPath)
                cache[pkey] = bitmap
                bitmap
            }
        }
    }

    /**
     * Also drops remembered nulls, so missing icons are read from storage again on the next
     * request.
     */
    fun clear() {
        cache.clear()
    }

    /**
     * Loads one key's icon for exactly one target, and the constructor that was used decides which
     * of the three weak references is set. The dialog constructors leave useCache false.
     */
    private inner class IconTask : AsyncTask<String, Void, Bitmap?>, HttpTask.HttpTaskInterface {
        /**
         * Weak references let the view or dialog be collected while the task runs; setBitmap skips
         * any target that is already gone.
         */
        private var imageViewReference: WeakReference<ImageView>? = null
        private var progressDialogReference: WeakReference<ProgressDialog>? = null
        private var alertDialogBuilderReference: WeakReference<AlertDialog.Builder>? = null
        private lateinit var pkey: String
        private lateinit var file: File

        private var useCache = false

        /**
         * Builds new options on every access; RGB_565 uses 2 bytes per pixel instead of the 4 of
         * ARGB_8888 and has no alpha.
         */
        private val options: BitmapFactory.Options
            get() {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.RGB_565
                return options
            }

        constructor(imageView: ImageView, pkey: String, useCache: Boolean) {
            // The tag records which key the view currently wants; setBitmap compares it so that a
            // view rebound to another key is not overwritten by this older task.
            imageView.tag = pkey
            imageViewReference = WeakReference(imageView)
            this.pkey = pkey
            this.useCache = useCache
        }

        constructor(progressDialog: ProgressDialog, pkey: String) {
            progressDialogReference = WeakReference(progressDialog)
            this.pkey = pkey
        }

        constructor(alertDialogBuilder: AlertDialog.Builder, pkey: String) {
            alertDialogBuilderReference = WeakReference(alertDialogBuilder)
            this.pkey = pkey
        }

        /**
         * The vararg keys are ignored, and the key comes from the constructor. If the file exists,
         * the decoded bitmap goes to onPostExecute. Otherwise a download into that file is started
         * and null is returned, and the image is set later from httpTaskPostExecute.
         */
        override fun doInBackground(vararg pkeys: String): Bitmap? {
            if (useCache) {
                val dirPath = App.ctx.cacheDir.toString() + "/icon"
                val dir = File(dirPath)
                if (!dir.exists()) {
                    dir.mkdir()
                }
                // Example: key 123 with useCache gives <cacheDir>/icon/123-0.png; mkdir creates
                // only the last directory level.
                file = File(dir.toString() + "/" + pkey + "-0.png")
            } else {
                val uri = Common.getIconPath(pkey)
                file = File(uri)
            }
            if (file.exists()) {
                return BitmapFactory.decodeFile(file.absolutePath, options)
            }
            val httpTask = HttpTask(this)
            try {
                httpTask.setFileOutputStream(file.absolutePath)
                httpTask.isLog = false
                // The download URL is chosen by whether the key is reader content.
                if (Common.isReaderContent(pkey)) {
                    httpTask.execute(getEbookImageUrl(ProductKey(pkey)))
                } else {
                    httpTask.execute(getApplicationBookImageUrl(ProductKey(pkey)))
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            setBitmap(bitmap)
        }

        private fun setBitmap(bitmap: Bitmap?) {
            bitmap?.let {
                imageViewReference?.get()?.let { imageView ->
                    if (imageView.tag as String == pkey) {
                        imageView.setImageBitmap(bitmap)
                    }
                }
                progressDialogReference?.get()?.run {
                    setIcon(BitmapDrawable(App.ctx.resources, bitmap))
                }
                alertDialogBuilderReference?.get()?.run {
                    setIcon(BitmapDrawable(App.ctx.resources, bitmap))
                }
            }
        }

        override fun httpTaskProgressUpdate(result: HttpTask.HttpResult) {}
        override fun httpTaskPreExecute(result: HttpTask.HttpResult) {}
        /**
         * Only a completed download decodes the written file. It relies on file having been
         * assigned in doInBackground before the download began. The other callbacks leave the
         * target unchanged.
         */
        override fun httpTaskPostExecute(result: HttpTask.HttpResult) {
            setBitmap(BitmapFactory.decodeFile(file.absolutePath, options))
        }

        override fun httpTaskCancelled(result: HttpTask.HttpResult) {}
        override fun httpTaskTimeOut(result: HttpTask.HttpResult) {}
        override fun httpTaskUnexpectedErr(result: HttpTask.HttpResult) {}
        override fun httpTaskDiskFull(result: HttpTask.HttpResult) {}
    }
}
