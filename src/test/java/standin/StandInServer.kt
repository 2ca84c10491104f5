package standin

import com.jalvovan.infra.utility.Encryptor
import java.io.File
import java.util.Base64
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Starts the stand-in server (stubs/server/StubServer.java, run by the JDK's source launcher) once
 * per test JVM on a free port of 127.0.0.1, and points the app at it through the system property
 * "stub.server" that the URL providers read. Books are made into target/stub-books on first start.
 */
object StandInServer {
    val url: String by lazy {
        // Robolectric loads this object once per sandbox: a server that another sandbox started is reused
        System.getProperty("stub.server")?.let { return@lazy it }
        val java = File(System.getProperty("java.home"), "bin/java").path
        // The stand-in store answers unpaid; the tests' own call grants the sample books (-Dstub.owned=*).
        // Its source holds Japanese texts: read as UTF-8 whatever the machine's locale.
        val process = ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-Dstub.exitWithStdin=true", "-Dstub.owned=*", "stubs/server/StubServer.java", "0", "target/stub-books")
            .redirectErrorStream(true)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        var line = output.readLine()
        while (line != null && !line.startsWith("stub-server ")) line = output.readLine()
        checkNotNull(line) { "stand-in server did not start" }
        // keep reading its log so that it never blocks on a full pipe
        Thread { output.lineSequence().forEach { } }.apply { isDaemon = true }.start()
        line.removePrefix("stub-server ").also { System.setProperty("stub.server", it) }
    }

    val client = OkHttpClient()

    /** The login the app makes: the password encrypted by the app's Encryptor with the served key. */
    fun login(loginId: String, password: String): Response {
        val key = client.newCall(Request.Builder().url(url + "auth/v1/public-key.der").build()).execute().body!!.bytes()
        val encrypted = Base64.getEncoder().encodeToString(Encryptor.encryption(password, key))
        val form = FormBody.Builder().add("loginId", loginId).add("encryptedPassword", encrypted).add("serviceId", "1083").build()
        return client.newCall(Request.Builder().url(url + "auth/v1/login").post(form).build()).execute()
    }

    /** The "sid=..." cookie of a signed-in sample account. */
    fun session(): String = login("sample@example.invalid", "sample-pass-1").header("Set-Cookie")!!.substringBefore(";")

    fun get(path: String, sid: String): Response =
        client.newCall(Request.Builder().url(url + path).header("Cookie", sid).build()).execute()
}
