/*
 * Performs one HTTP request on a background thread, sending either no body, a raw JSON string, a
 * form-encoded string or a multipart body, and collects the response into memory or into a file.
 * The caller first configures the task through the add and set methods, then executes it with a
 * URL. doInBackground connects, writes the body, reads the headers into the shared HttpResult,
 * checks free space for file downloads, then streams the body while publishing progress. Every
 * callback receives the same HttpResult instance, and onPostExecute routes it by its code to
 * exactly one listener method.
 */
package common.util

import android.os.AsyncTask

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

import kotlinx.coroutines.runBlocking

import main.App

/**
 * Only the first URL passed to execute is used, and progress updates carry the same object that is
 * finally returned.
 */
class HttpTask : AsyncTask<String, HttpTask.HttpResult, HttpTask.HttpResult> {

    /**
     * The UI-thread receiver of the task's events; after a normal finish, onPostExecute calls
     * exactly one of the timeout, disk-full, unexpected-error or post-execute methods.
     */
    interface HttpTaskInterface {
        fun httpTaskTimeOut(result: HttpResult)
        fun httpTaskDiskFull(result: HttpResult)
        fun httpTaskUnexpectedErr(result: HttpResult)
        fun httpTaskPreExecute(result: HttpResult)
        fun httpTaskProgressUpdate(result: HttpResult)
        fun httpTaskPostExecute(result: HttpResult)
        fun httpTaskCancelled(result: HttpResult)
    }

    private val httpTaskInterface: HttpTaskInterface

    private var httpMethod: String? = "GET"
    /**
     * Any entry here makes doInBackground open an output stream and send a body; addJSON also
     * stores its text here under the key "json".
     */
    private val params: MutableMap<String, String> = mutableMapOf()
    /**
     * Marks which param keys hold a file path; setMultiPartOutput streams those files and uses the
     * mapped value as the filename.
     */
    private val fileNames: MutableMap<String, String> = mutableMapOf()
    private val header: MutableMap<String, String> = mutableMapOf()
    /**
     * isMulti and isJSON are cleared when doInBackground uses them, so they only affect that one
     * request.
     */
    private var isMulti = false
    private var isJSON = false
    /**
     * After any addHeader call, no default Content-Type is added for a JSON body.
     */
    private var isHeader = false
    /**
     * Controls logging of header lines and transfer rates; the URL is logged either way.
     */
    var isLog: Boolean = true
    /**
     * Opened by setFileOutputStream and closed by doInBackground on each path where it returns
     * after a file was set.
     */
    private var fos: FileOutputStream? = null

    inner class HttpResult {
        // -1000: timeout, -2000: not enough free space, -3000: other I/O error
        var code: Int = 0
        /**
         * Expected byte count from the response length header, or 0 when that header is absent.
         */
        var total: Long = 0
        var now: Long = 0
        /**
         * Taken from the two-argument constructor so that listeners can tell tasks apart; it stays
         * -1 otherwise.
         */
        var tag: Int = -1
        var baos = ByteArrayOutputStream()
        var outFile: File? = null
        /**
         * Keys are lowercased, and when a header repeats, the last value read replaces the earlier
         * ones.
         */
        var headers: MutableMap<String, String> = mutableMapOf()
    }

    private val result: HttpResult

    constructor(httpTaskInterface: HttpTaskInterface, tag: Int) : this(httpTaskInterface) {
        result.tag = tag
    }

    constructor(httpTaskInterface: HttpTaskInterface) {
        result = HttpResult()
        this.httpTaskInterface = httpTaskInterface
    }

    /**
     * Because the text is stored in params, it replaces any param already named "json". The
     * request body is this string alone, with no other params sent.
     */
    fun addJSON(jsonStr: String) = apply {
        params["json"] = jsonStr
        isJSON = true
    }

    /**
     * Copies the entries, so later changes to the caller's map have no effect, and a repeated key
     * overwrites its earlier value.
     */
    fun addParams(params: MutableMap<String, String>) {
        for (entry in params) {
            val k = entry.key
            val v = entry.value
            this.params[k] = v
        }
    }

    fun addHeader(key: String, value: String) {
        header[key] = value
        isHeader = true
    }

    fun setHttpMethod(method: String) {
        httpMethod = method
    }

    /**
     * Must be called before execute; any existing file is deleted first, and the response body is
     * written here instead of into baos.
     */
    fun setFileOutputStream(path: String) {
        result.outFile = File(path)
        result.outFile?.let {
            if (it.exists()) {
                result.outFile?.delete()
            }
        }
        fos = FileOutputStream(result.outFile!!)
    }

    /**
     * Each part is written as a boundary line, a disposition line, a blank line, the value and a
     * CRLF, all using the boundary declared in doInBackground.
     */
    private fun setMultiPartOutput(out: OutputStream) {
        val dos = DataOutputStream(out)
        for (p in params) {
            val k = p.key
            val v = p.value
            dos.writeBytes("--boundary\r\n")
            if (fileNames.containsKey(k))
                dos.writeBytes("Content-Disposition: form-data; name=\"${k}\"; filename=\"${fileNames[k]}\" \r\n")
            else
                dos.writeBytes("Content-Disposition: form-data; name=\"${k}\" \r\n")
            dos.writeBytes("\r\n")
            if (fileNames.containsKey(k))
                writeData(dos, v)
            else
                dos.writeBytes(v)
            dos.writeBytes("\r\n")
        }
        dos.writeBytes("--boundary\r\n")
    }

    /**
     * Copies the file in chunks of 512,000 bytes until read returns -1. A missing file throws an
     * IOException, which doInBackground turns into code -3000.
     */
    private fun writeData(dos: DataOutputStream, path: String) {
        File(path).let {
            val bis = BufferedInputStream(FileInputStream(it))
            val buffer = ByteArray(512000)
            var size = bis.read(buffer)
            while (size != -1) {
                dos.write(buffer, 0, size)
                size = bis.read(buffer)
            }
            bis.close()
        }
    }

    /**
     * Entries go out exactly as given, in insertion order; for example, {a=1, b=2} becomes
     * "a=1&b=2". Closing the PrintWriter also closes the connection's output stream.
     */
    private fun setPostOutput(out: OutputStream) {
        val urlParams = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val pw = PrintWriter(out)
        pw.print(urlParams)
        pw.close()
    }

    private fun setJSONOutput(out: OutputStream, jsonStr: String) {
        val pw = PrintWriter(out)
        pw.print(jsonStr)
        pw.close()
    }

    /**
     * Checks isCancelled between stages, so a cancelled task returns early with its stream closed,
     * and AsyncTask then calls onCancelled.
     */
    override fun doInBackground(vararg urls: String): HttpResult {
        val urlStr = urls[0]

        var con: HttpURLConnection? = null
        try {
            Util.Log("url=" + urlStr)
            val url = URL(urlStr)
            if (isCancelled) {
                fos?.close()
                return result
            }

            con = url.openConnection() as HttpURLConnection
            con!!.instanceFollowRedirects = true
            for (entry in header) {
                val k = entry.key
                val v = entry.value
                con!!.setRequestProperty(k, v)
            }

            // The method must be set before connect or before the output stream is opened.
            con.requestMethod = httpMethod ?: if (this.params.isNotEmpty()) "POST" else "GET"

            // With no params, no body is written, and only this path sets a connect timeout of 10
            // seconds.
            if (this.params.isEmpty()) {
                con.connectTimeout = 10000
                con.connect()
            }  else {
                // Must be true before outputStream is requested.
                con.doOutput=true
                if (isMulti) {
                    isMulti = false
                    // The boundary here must match the literal written by setMultiPartOutput.
                    con.setRequestProperty("Content-Type", "multipart/form-data; boundary=boundary")
                    val out = con!!.outputStream
                    setMultiPartOutput(out)
                } else if (isJSON) {
                    isJSON = false
                    if (!isHeader) {
                        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"
                        )
                    }
                    // A JSON request without the "json" entry is reported as an unexpected error
                    // (-3000).
                    val param = this.params["json"] ?: throw IOException()
                    val out = con.outputStream
                    setJSONOutput(out, param)
                } else {
                    val out = con.outputStream
                    setPostOutput(out)
                }
            }
        } catch (e: SocketTimeoutException) {
            result.code = -1000
            con?.disconnect()
            fos?.close()
            return result
        } catch (e: IOException) {
            result.code = -3000
            con?.disconnect()
            fos?.close()
            return result
        }

        if (isCancelled) {
            con.disconnect()
            fos?.close()
            return result
        }

        // Reading headerFields makes the connection send the request and receive the response
        // headers; the entry with a null key, which holds the status line, is skipped.
        for (entry in con.headerFields) {
            val k = entry.key ?: continue
            val vList = entry.value ?: continue
            for (v in vList) {
                if (isLog) {
                    Util.Log("$k:$v")
                }
                result.headers[k.lowercase()] = v
            }
        }
        // The first progress update carries the headers, with now still 0.
        publishProgress(result)

        if (isCancelled) {
            con.disconnect()
            fos?.close()
            return result
        }

        if (result.outFile != null) {
            try {
                // Example: if the length is 1000 and the storage directory is unavailable, av is
                // -1, so -1 < 1000 gives code -2000. With no length header, total is 0 and the
                // check passes.
                val len = if (result.headers.containsKey("content-length")) "content-length" else "length"
                result.total = result.headers[len]?.toLong() ?: 0

                // Free space on external storage, -1 when it is unavailable
                val av = runBlocking {
                    App.my.appRepository.getExternalStorageBaseDirectory()?.freeSpace ?: -1L
                }
                if (av < result.total) {
                    result.code = -2000
                    con.disconnect()
                    fos?.close()
                    return result
                }
            }catch (e: NumberFormatException) {
                Util.Log(e.toString())
                result.outFile = null
                fos?.close()
                fos = null
            }
        }

        if (isCancelled) {
            con.disconnect()
            fos?.close()
            return result
        }

        // For error statuses, reading inputStream throws, but code is already set, so the body is
        // read from errorStream instead.
        val bis: BufferedInputStream = try {
            result.code = con.responseCode
            BufferedInputStream(con.inputStream)
        } catch (e: IOException) {
            BufferedInputStream(con.errorStream)
        }

        try {
            val buffer = ByteArray(32000 * 2)
            val startTime = System.nanoTime()
            var logTime = startTime
            var size = bis.read(buffer)
            while (size != -1) {
                // Progress is published only for status 200, before each chunk is stored, so
                // listeners see now lag by one chunk.
                if (result.code == 200)
                    publishProgress(result)
                if (result.outFile != null) {
                    fos?.write(buffer, 0, size)
                } else {
                    result.baos.write(buffer, 0, size)
                }
                result.now += size
                // After a cancel, the loop stops and the code below still closes the output and
                // returns the partial result.
                if (isCancelled) {
                    break
                }

                // Log the transfer rate every 5 seconds
                val nowTime = System.nanoTime()
                // 5,000,000,000 ns is five seconds.
                if (5L * 1000 * 1000 * 1000 < nowTime - logTime) {
                    progress(startTime, nowTime)
                    logTime = nowTime
                }
                size = bis.read(buffer)
            }
            progress(startTime, System.nanoTime())

            if (result.outFile != null) {
                fos?.close()
            } else {
                result.baos.close()
            }
        } catch (e: IOException) {
            // A read error ends the transfer, and the partial result reaches onPostExecute as a
            // timeout or unexpected error.
            e.printStackTrace()
            result.code = if (e is SocketTimeoutException) -1000 else -3000
            fos?.close()
        }

        con.disconnect()
        return result
    }

    /**
     * Example: 5,000,000 bytes after 10 seconds logs "recv:5.00MB 4.00Mbps", since 5,000,000 × 8 /
     * 10 / 1,000,000 = 4.
     */
    private fun progress(start: Long, now: Long) {
        val sec = (now - start) / 1000.0 / 1000.0 / 1000.0
        if (isLog) {
            Util.Log(
                String.format(
                    "sec:%.0f recv:%.2fMB %.2fMbps"
                    , sec
                    , (result.now / 1000.0 / 1000.0)
                    , (result.now * 8.0 / sec / 1000.0 / 1000.0)
                )
            )
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        httpTaskInterface.httpTaskPreExecute(result)
    }

    /**
     * values[0] is the task's single result object, which is still being changed on the background
     * thread.
     */
    override fun onProgressUpdate(vararg values: HttpResult) {
        super.onProgressUpdate(*values)
        httpTaskInterface.httpTaskProgressUpdate(values[0])
    }

    /**
     * Negative codes delete any partial output file first. Every HTTP status, including non-200
     * ones, goes to httpTaskPostExecute.
     */
    override fun onPostExecute(result: HttpResult) {
        super.onPostExecute(result)
        when (result.code) {
            -1000 -> {
                result.outFile?.delete()
                httpTaskInterface.httpTaskTimeOut(result)
            }
            -2000 -> {
                result.outFile?.delete()
                httpTaskInterface.httpTaskDiskFull(result)
            }
            -3000 -> {
                result.outFile?.delete()
                httpTaskInterface.httpTaskUnexpectedErr(result)
            }
            else -> {
                httpTaskInterface.httpTaskPostExecute(result)
            }
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel, so the output file is deleted
     * even if it was fully written.
     */
    override fun onCancelled() {
        super.onCancelled()
        result.outFile?.delete()
        httpTaskInterface.httpTaskCancelled(result)
    }
}
