/*
 * Resolves storage locations and copies, unzips, zips, deletes and measures files under an
 * external root directory and the app cache. Data for each pkey is read from
 * Def.externalRootDir/<pkey>/ and mirrored into <cacheDir>/<pkey>. copyAppCacheData fills that
 * mirror, and isCopyAppCache reports whether its gaiji folder is still missing.
 * Def.externalRootDir is shared state: setUserPath may replace it from a saved preference, and
 * every root-based helper reads it at call time. Directory copies recurse through copyDir and
 * copyFile down to copyTransfer, and ChangeExternalTask runs a copy-then-delete of a directory's
 * children off the main thread.
 */
package common.util

import android.os.AsyncTask
import android.os.Environment
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import main.App

object FileUtil {
  /**
   * True only for the MEDIA_MOUNTED state, so a read-only mount gives false.
   */
  val isExternalStorage: Boolean
    get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

  /**
   * [externalStoragePaths] で取得される外部ストレージの数が1(内部ストレージ)より大きい場合(=外部ストレージが2つ以上ある場合)trueを返す
   */
  val hasOtherExternalStorage: Boolean
    get() = App.ctx.getExternalFilesDirs(null).size > 1

  /**
   * 外部ストレージのパスを取得する。最初の要素がroot
   */
  val externalStoragePaths: List<String>
    get() {
      // getExternalFilesDirs may hold null entries for unavailable volumes; dropping them can make
      // this list shorter than the count hasOtherExternalStorage uses.
      val pathList = App.ctx.getExternalFilesDirs(null)

      return pathList.filterNotNull().map { it.absolutePath }
    }

  val freeSpace: Long
    get() {
      // The !! throws when no root is set. The log shows gigabytes, e.g. 2147483648 bytes logs
      // 2.0GB, but raw bytes are returned.
      val free = File(Def.externalRootDir!!.absolutePath).freeSpace
      val freeGb = free / 1024f / 1024f / 1024f
      Util.Log("${freeGb}GB")

      return free
    }

  fun setUserPath() {
    // The empty default means an unset key leaves Def.externalRootDir unchanged.
    val path = Pref.getPref().getString("PrefBaseDirKey", "")

    if (!TextUtils.isEmpty(path)) {
      Def.externalRootDir = File(path)
      Util.Log("EXT_ROOTが「$path」に設定されています。")
    } else {
      Util.Log("EXT_ROOTは未設定です。「${Def.externalRootDir}」")
    }
  }

  fun isCopyAppCache(pkey: String): Boolean {
    // createAppCacheDir already tries mkdir, so the missing-directory branch is reached only if
    // that mkdir failed; normally the result depends on the gaiji subfolder alone.
    val appCache = createAppCacheDir(pkey)
    if (!appCache.exists()) {
      return true
    }

    val gaijiCache = File(appCache.absolutePath + "/gaiji")
    return !gaijiCache.exists()
  }

  /**
   * Only builds the path, with a trailing slash; unlike createAppCacheDir it creates nothing.
   */
  fun getAppCacheDir(pkey: String): String {
    return App.ctx.cacheDir.absolutePath + "/" + pkey + "/"
  }

  fun getAppSDDir(pkey: String): String {
    return Def.externalRootDir.toString() + "/" + pkey + "/"
  }

  /**
   * Builds <root>/tmp/<pkey>, one mkdir per level; mkdir results are ignored, so the returned File
   * may not exist.
   */
  fun getTmpDir(pkey: String): File {
    val tmp = File(Def.externalRootDir, "tmp")
    if (!tmp.exists()) {
      tmp.mkdir()
    }
    val tmpFile = File(tmp, pkey)
    if (!tmpFile.exists()) {
      tmpFile.mkdir()
    }

    return tmpFile
  }

  fun createAppCacheDir(pkey: String): File {
    val cacheDir = File(App.ctx.cacheDir.absolutePath + "/" + pkey)
    if (!cacheDir.exists()) {
      cacheDir.mkdir()
    }
    return cacheDir
  }

  fun getAboutFile(pkey: String, name: String): File {
    return File(getAppSDDir(pkey), "About/$name")
  }

  /**
   * loadText drops line breaks, so a multi-line trial.txt comes back as one line.
   */
  fun getTrialAlertMsg(pkey: String): String {
    val path = getAppSDDir(pkey) + "trial.txt"
    val file = File(path)
    return if (file.exists()) {
      val msg = loadText(file)
      msg
    } else {
      "体験版未収載のデータです。"
    }
  }

  /**
   * Gaiji is copied first and any failure stops the whole copy. Then each top-level file of the
   * pkey directory is passed to both copyCSS and copyJS, and each ignores files without its own
   * extension.
   */
  fun copyAppCacheData(pkey: String): Boolean {
    // app共有ソースコピー
    // gaiji
    try {
      copyGaiji(pkey)
    } catch (e: IOException) {
      e.printStackTrace()
      return false
    }

    // css
    try {
      // listFiles gives null for a missing or unreadable directory, which is reported as failure.
      val files = File(getAppSDDir(pkey)).listFiles() ?: return false
      for (file in files) {
        copyCSS(pkey, file)
        copyJS(pkey, file)
      }
    } catch (e: IOException) {
      e.printStackTrace()
      return false
    }

    return true
  }

  @Throws(IOException::class)
  private fun copyGaiji(pkey: String) {
    val appCacheDir = createAppCacheDir(pkey)
    // When both exist, uppercase GAIJI wins; either one lands in the lowercase gaiji folder that
    // isCopyAppCache checks.
    val gaijiUpploCache = File(getAppSDDir(pkey), "GAIJI")
    val gaijiLowerCache = File(getAppSDDir(pkey), "gaiji")
    val appCacheGaijiDir = File(appCacheDir.absolutePath + "/gaiji")

    if (gaijiUpploCache.exists()) {
      copyDir(gaijiUpploCache, appCacheGaijiDir)
    } else if (gaijiLowerCache.exists()) {
      copyDir(gaijiLowerCache, appCacheGaijiDir)
    }
  }

  @Throws(IOException::class)
  private fun copyCSS(pkey: String, file: File) {
    // The extension test ignores case, but the destination keeps the original name.
    val name = file.name.lowercase()
    if (!name.endsWith(".css")) {
      return
    }

    val dst = createAppCacheDir(pkey).absolutePath + "/" + file.name

    // A .css file may be stored zipped: ZipFile throws for non-zip input, so a plain-text
    // style.css falls through to a raw copy.
    try {
      zipToFile(file, File(dst))
    } catch (e: IOException) {
      copyTransfer(file.absolutePath, dst)
    }
  }

  @Throws(IOException::class)
  private fun copyJS(pkey: String, file: File) {
    val name = file.name.lowercase()
    if (!name.endsWith(".js")) {
      return
    }

    val dst = createAppCacheDir(pkey).absolutePath + "/" + file.name
    copyTransfer(file.absolutePath, dst)
  }

  @Throws(IOException::class)
  fun loadText(file: File): String {
    val sb = StringBuilder()
    val reader = BufferedReader(FileReader(file))
    try {
      var line: String? = reader.readLine()
      while (line != null) {
        sb.append(line)
        line = reader.readLine()
      }
    } finally {
      reader.close()
    }
    return sb.toString()
  }

  @Throws(IOException::class)
  fun loadAssets(path: String): ByteArray {
    val bis = BufferedInputStream(App.ctx.assets.open(path))
    try {
      val os = ByteArrayOutputStream()
      val buf = ByteArray(8192)
      var len = bis.read(buf)
      while (len != -1) {
        os.write(buf, 0, len)
        len = bis.read(buf)
      }

      return os.toByteArray()
    } finally {
      bis.close()
    }
  }

  @Throws(IOException::class)
  fun copyDir(src: File, dest: File) {
    if (src.isFile) {
      copyFile(src, dest)
      return
    }

    if (!dest.exists()) {
      dest.mkdir()
    }

    val files = src.listFiles()
    files.filter { it.name != "." && it.name != ".." }.forEach {
      val file = File(dest.path + "/" + it.name)
      if (it.isDirectory) {
        // ディレクトリなら再起的に呼び出し
        copyDir(it, file)
      } else {
        // そうでないならファイルのコピー
        copyFile(it, file)
      }
    }
  }

  // ディレクトリはそのまま複製、ファイルはtransferToで転送
  @Throws(IOException::class)
  fun copyFile(src: File, dst: File) {
    if (src.isDirectory) {
      copyDir(src, dst)
    } else {
      copyTransfer(src.path, dst.path)
    }
  }

  @Throws(IOException::class)
  fun copyTransfer(srcPathName: String, destPathName: String) {
    val inStream = FileInputStream(srcPathName)
    val inChannel = inStream.channel
    val outStream = try {
      FileOutputStream(destPathName)
    } catch (e: IOException) {
      inStream.close()
      throw e
    }
    val outChannel = outStream.channel
    //チャンネルから読み込み、チャンネルに書き込み、チャンネル間で接続する
    //全て0 ～ file.length()までを指定
    try {
      inChannel.transferTo(0, inChannel.size(), outChannel)
    } finally {
      inChannel.close()
      outChannel.close()
      inStream.close()
      outStream.close()
    }
  }

  // 各エントリを展開して dst に書き込む(エントリごとに上書きされる)
  @Throws(IOException::class)
  fun zipToFile(src: File, dst: File) {
    val buf = ByteArray(8192)

    var bytesRead: Int
    // ZipFile throws for input that is not a zip, which copyCSS uses to choose a plain copy.
    val zipFile = ZipFile(src)
    try {
      val entrys = zipFile.entries() as Enumeration<ZipEntry>
      while (entrys.hasMoreElements()) {
        val entry = entrys.nextElement()

        // buffered
        val bis = BufferedInputStream(zipFile.getInputStream(entry))
        try {
          // buffered
          val bos = BufferedOutputStream(FileOutputStream(dst))
          try {
            bytesRead = bis.read(buf)
            while (bytesRead != -1) {
              bos.write(buf, 0, bytesRead)
              bytesRead = bis.read(buf)
            }
          } finally {
            bos.close()
          }
        } finally {
          bis.close()
        }
      }
    } finally {
      zipFile.close()
    }
  }

  @Throws(IOException::class)
  fun zipToString(src: InputStream): String {
    val buf = ByteArray(8192)
    val zis = ZipInputStream(src)
    var entry = zis.nextEntry
    var text = ""

    while (entry != null) {
      // Reading stops at -1 when the current entry ends, because ZipInputStream reports end per
      // entry.
      val bis = BufferedInputStream(zis)
      val os = ByteArrayOutputStream()
      var bytesRead = bis.read(buf)
      while (bytesRead != -1) {
        os.write(buf, 0, bytesRead)
        bytesRead = bis.read(buf)
      }
      text = os.toString()
      os.close()

      zis.closeEntry()
      entry = zis.nextEntry
    }
    zis.close()

    return text
  }

  @Throws(IOException::class)
  fun zip(srcFile: File) {
    val filename = srcFile.absolutePath + ".zip"
    val zipFile = File(filename)

    if (zipFile.exists()) {
      zipFile.delete()
    }

    val out =
      ZipOutputStream(FileOutputStream(zipFile))

    out.putNextEntry(ZipEntry(srcFile.name))

    val srcBis = BufferedInputStream(FileInputStream(srcFile))

    val buf = ByteArray(8192)
    var len = srcBis.read(buf)
    while (len != -1) {
      out.write(buf, 0, len)
      len = srcBis.read(buf)
    }

    srcBis.close()

    out.closeEntry()
    out.close()

    // 元ファイル削除、zipのファイル名を元に戻す
    val srcFilename = srcFile.absolutePath
    delete(srcFile)

    zipFile.renameTo(File(srcFilename))
  }

  @Throws(IOException::class)
  fun outputText(os: OutputStream, text: String) {
    val bos = if (os is BufferedOutputStream) os else BufferedOutputStream(os, 8192)
    bos.write(text.toByteArray(), 0, text.toByteArray().size)
    bos.flush()
    bos.close()
  }

  fun delete(path: String) {
    delete(File(path))
  }

  /**
   * Deletes depth-first, children before their directory, because File.delete fails on a non-empty
   * directory. A missing path returns silently and delete results are ignored.
   */
  fun delete(f: File) {
    if (!f.exists()) {
      return
    }

    if (f.isFile) {
      f.delete()
    }

    if (f.isDirectory) {
      val files = f.listFiles()
      for (i in files.indices) {
        delete(files[i])
      }
      f.delete()
    }
  }

  fun getFreeSpacePath(path: String): Long {
    val free = File(path).freeSpace
    val freeGb = free / 1024f / 1024f / 1024f
    Util.Log("${freeGb}GB")

    return free
  }

  /**
   * Sums lengths recursively, and each directory entry also adds its own length() value. An
   * unreadable directory logs and counts as 0.
   */
  fun getUsedBytes(dir: File): Long {
    val files = dir.listFiles()
    if (files == null) {
      Util.Log("error!!${dir.absolutePath}")
      return 0L
    }

    var dirSize = 0L
    for (f2 in files) {
      dirSize += f2.length()
      if (f2.isDirectory) {
        dirSize += getUsedBytes(f2)
      }
    }

    return dirSize
  }

  /**
   * Receives the task result on the main thread through onPostExecute.
   */
  interface ChangeExternalInterface {
    fun finish(ret: Boolean?)
  }

  /**
   * Copies each child of src into dst, then deletes those children of src; src itself is kept.
   */
  class ChangeExternalTask(
    internal var src: File,
    internal var dst: File,
    internal var changeExternalInterface: ChangeExternalInterface
  ) : AsyncTask<Void, Void?, Boolean?>() {

    /**
     * An IOException during the copy returns false before any deletion, so the source stays whole,
     * though dst may hold a partial copy.
     */
    override fun doInBackground(vararg params: Void): Boolean {
      try {
        changeExternalCopy()
        changeExternalDelete()
      } catch (e: IOException) {
        Util.Log(e.toString())
        return false
      }
      return true
    }

    override fun onPostExecute(param: Boolean?) {
      super.onPostExecute(param)

      changeExternalInterface.finish(param)
    }

    @Throws(IOException::class)
    private fun changeExternalCopy() {
      // When src is named m2plus, its parent is used instead. Because src is a var,
      // changeExternalDelete then clears the parent too, including m2plus.
      if (src.name == "m2plus") {
        src = src.parentFile
      }

      // 対象ディレクトリ下のファイル一覧取得
      val files = src.listFiles()
        .filter { it.name != "." && it.name != ".." }

      for (f in files) {
        // コピー先ファイルのPathを作成
        val toPath = File(dst.path, f.name)
        // コピー実行
        copyFile(f, toPath)
        Util.Log(f.absolutePath + " -> " + toPath.absolutePath)
      }
    }

    /**
     * Runs only after changeExternalCopy finished without throwing.
     */
    private fun changeExternalDelete() {
      for (file in src.listFiles()) {
        delete(file)
      }
    }
  }
}
