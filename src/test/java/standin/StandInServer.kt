package standin

import java.io.File

/**
 * Starts the stand-in server (stubs/server/StubServer.java, run by the JDK's source launcher) once
 * per test JVM on a free port of 127.0.0.1, and points the app at it through the system property
 * "stub.server" that the URL providers read. Books are made into target/stub-books on first start.
 */
object StandInServer {
    val url: String by lazy {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/server/StubServer.java", "0", "target/stub-books")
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
}
