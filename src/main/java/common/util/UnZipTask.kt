/*
 * Extracts pkey.bin from Def.externalRootDir into a folder named pkey, or its MD5 for reader
 * content, reporting through UnZipTaskInterface. doInBackground runs decompress, which first sums
 * entry sizes for the progress total, then streams each entry out through one 1 MiB buffer.
 * Failures come back as an UnZipResult rather than an exception, and the handle kept in zipFile is
 * closed afterwards either way. Completion or cancellation deletes the source archive;
 * cancellation also removes the output folder.
 */
package common.util

import android.os.AsyncTask
import common.Common
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

/**
 * ZIPファイル解凍タスク
 *
 * @property unZipTaskInterface 解凍作業中継用IF
 * @property pkey pkey
 */
class UnZipTask(private val unZipTaskInterface: UnZipTaskInterface, private val pkey: String): AsyncTask<Void, Long, UnZipTask.UnZipResult>() {

    /**
     * ZIPファイルのパス
     */
    private val srcFile = File(Def.externalRootDir, "$pkey.bin")

    /**
     * 解凍中のZIPファイル
     */
    private var zipFile: ZipFile? = null

    /**
     * ZIP解凍先のパス<br>
     *     リーダーコンテンツはフォルダ名をMD5へ変更<br>
     */
    private val dstDir = if (Common.isReaderContent(pkey)) {
        // Entry paths are renamed to this MD5 folder inside decompress so files land under it.
        File(Def.externalRootDir, Common.getMD5Str(pkey))
    } else {
        File(Def.externalRootDir, pkey)
    }

    /**
     * doInBackground
     *
     * @param params
     * @return UnZipResult
     */
    override fun doInBackground(vararg params: Void?): UnZipResult {
        // zipFile is set only once the archive opens, so this finally closes it after every exit
        // from decompress, including early returns and exceptions.
        val unZipResult = try { decompress() } finally { zipFile?.close() }
        if (!unZipResult.isSuccess) {
            dstDir.delete()
        }
        return unZipResult
    }

    /**
     * 解凍処理実体<br>
     *
     * @return UnZipResult
     */
    private fun decompress(): UnZipResult {
        if (!srcFile.exists()) {
            return UnZipResult(false, "error: srcFile doesn't exist")
        }
        // Any earlier extraction is wiped first so stale files never mix with new ones; mkdir
        // needs Def.externalRootDir to exist already.
        if (dstDir.exists()) {
            FileUtil.delete(dstDir)
        }
        if (!dstDir.mkdir()) {
            return UnZipResult(false, "error: dstDir mkdir failed")
        }

        val zip: ZipFile
        try {
            zip = ZipFile(srcFile)
            zipFile = zip
        } catch (e: Exception) {
            return UnZipResult(false, "error: Unzip failed.")
        }

        // 合計サイズ計算
        var totalSize: Long = 0
        val totalEntry = zip.entries()
        while (totalEntry.hasMoreElements()) {
            // Cancellation is checked for each entry even in this sizing pass.
            if (isCancelled) {
                return UnZipResult(false, "cancel")
            }
            totalSize += totalEntry.nextElement().size
        }
        // Reports the total with zero done so the listener can size its progress bar before any
        // bytes are written.
        publishProgress(totalSize, 0)

        // 解凍処理
        val buffer = ByteArray(1048576)
        // bytesRead accumulates across all entries, e.g. entries of 3 MiB and 2 MiB report a total
        // of 5 MiB and reach 5 MiB at the end.
        var bytesRead: Long = 0
        val entry = zip.entries()
        while (entry.hasMoreElements()) {
            val ze = entry.nextElement()
            // 展開先のファイル名
            var outputFileName = ze.name
            if (Common.isReaderContent(pkey)) {
                if (outputFileName.startsWith(pkey)) {
                    // Example: pkey "abc" turns "abc/img.png" into the MD5 string followed by
                    // "/img.png"; replace treats pkey as a regex and replaces every match in the
                    // name, not only the prefix.
                    outputFileName = outputFileName.replace(pkey.toRegex(), Common.getMD5Str(pkey))
                }
            }
            val outputFile = File(dstDir, outputFileName)
            // 解凍先ディレクトリの外を指すエントリは展開しない
            if (!outputFile.canonicalPath.startsWith(dstDir.canonicalPath + File.separator)) {
                // The trailing separator in the check means an entry resolving to dstDir itself,
                // or to a sibling such as dstDir's name plus "x", is skipped too.
                continue
            }
            // ディレクトリの場合
            if (ze.isDirectory) {
                outputFile.mkdirs()
                continue  // 抜ける
            }
            // ディレクトリじゃない場合
            run {
                var bis: BufferedInputStream? = null
                var bos: BufferedOutputStream? = null
                try {
                    bis = BufferedInputStream(zip.getInputStream(ze))
                    // Parent folders are created here because a file entry can appear without its
                    // own directory entry.
                    outputFile.parentFile?.mkdirs()
                    bos = BufferedOutputStream(FileOutputStream(outputFile))
                    var bytes = bis.read(buffer)
                    // Cancellation stops the copy partway through a file; the finally block then
                    // returns the cancel result.
                    while (!isCancelled && bytes > -1) {
                        bytesRead += bytes
                        bos.write(buffer, 0, bytes)
                        publishProgress(totalSize, bytesRead)
                        bytes = bis.read(buffer)
                    }
                } catch (e: IOException) {
                    // An I/O error is logged, and extraction ends with a failure result.
                    e.printStackTrace()
                    return UnZipResult(false, "error: Unzip failed.")
                } finally {
                    bis?.close()
                    bos?.close()
                    if (isCancelled) {
                        // A return in finally overrides the catch's failure return, so a cancelled
                        // run reports "cancel" even after an I/O error.
                        return UnZipResult(
                            isSuccess = false,
                            msg = "cancel"
                        )
                    }
                    // asf, avi, mp4, m4v, m4a は拡張子削除
                    val extension = setOf(".asf", ".avi", ".mp4", ".m4v", ".m4a")
                    // Only these suffixes trigger a rename, e.g. "v/clip.mp4" becomes "v/clip";
                    // this also runs after an I/O error, before the failure result is returned.
                    val srcExtension = extension.find {
                        outputFileName.endsWith(it)
                    }
                    if (srcExtension != null) {
                        val oldFileName = File(dstDir, outputFileName)
                        val newFileName = outputFileName.removeSuffix(srcExtension)
                        oldFileName.renameTo(File(dstDir, newFileName))
                    }
                }
            }
        }
        // Entries skipped by the path check do not affect success.
        return UnZipResult(
            isSuccess = true,
            msg = ""
        )
    }

    /**
     * onProgressUpdate
     *
     * @param values
     */
    override fun onProgressUpdate(vararg values: Long?) {
        super.onProgressUpdate(*values)
        // A missing or null value drops the update rather than passing a partial pair.
        val total = values.getOrNull(0) ?: return
        val now = values.getOrNull(1) ?:return

        unZipTaskInterface.unZipProgressUpdate(total, now)

    }

    /**
     * onPostExecute
     *
     * @param result
     */
    override fun onPostExecute(result: UnZipResult) {
        super.onPostExecute(result)
        // The archive is removed after success and failure alike; AsyncTask runs this on the main
        // thread.
        if (srcFile.exists()) {
            FileUtil.delete(srcFile)
        }
        unZipTaskInterface.unZipPostExecute(result)
    }

    /**
     * onCancelled
     *
     * @param result
     */
    override fun onCancelled(result: UnZipResult) {
        super.onCancelled(result)
        if (srcFile.exists()) {
            FileUtil.delete(srcFile)
        }
        // Unlike onPostExecute, which AsyncTask skips after cancel, this also removes the partly
        // extracted folder.
        if (dstDir.exists()) {
            FileUtil.delete(dstDir)
        }
        unZipTaskInterface.unZipCancelled(result)
    }

    /**
     * 解凍処理IF
     *
     */
    interface UnZipTaskInterface {

        /**
         * 実行後処理
         *
         * @param result 結果
         */
        fun unZipPostExecute(result: UnZipResult)

        /**
         * 実行途中経過
         *
         * @param total 総容量
         * @param now 現在量
         */
        fun unZipProgressUpdate(total: Long, now: Long)

        /**
         * Cancel時の処理
         *
         * @param result Cancel理由
         */
        fun unZipCancelled(result: UnZipResult)
    }

    /**
     * 解凍処理結果
     *
     * @property isSuccess 結果 true:成功 false:失敗
     * @property msg メッセージ
     */
    class UnZipResult(var isSuccess: Boolean, var msg: String)

}
