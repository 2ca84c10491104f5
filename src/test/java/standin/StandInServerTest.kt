package standin

import java.util.zip.ZipInputStream
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StandInServerTest {
    private val client = StandInServer.client
    private val url = StandInServer.url

    private fun login(password: String) = StandInServer.login("sample@example.invalid", password)

    private fun sid(): String = StandInServer.session()

    private fun get(path: String, sid: String) = StandInServer.get(path, sid)

    @Test
    fun signInSetsTheSessionAndAWrongPasswordIsRefused() {
        val ok = login("sample-pass-1")
        assertEquals(200, ok.code)
        assertTrue(ok.body!!.string().contains("\"systemCode\":\"1000001\""))
        val sid = ok.header("Set-Cookie")!!.substringBefore(";")
        assertTrue(sid.startsWith("sid="))
        assertEquals(200, get("api/v2/user", sid).code)

        assertEquals(401, login("wrong-password").code)
        assertEquals(401, get("api/v2/user", "sid=forged").code)
    }

    @Test
    fun everyLicenceEndpointRefuses() {
        val sid = sid()
        val query = "?pkey=500001&deviceId=G0123456789&appVer=683&device=robolectric"
        assertNotEquals("{\"result\":0}", get("api/v2/license/check$query", sid).body!!.string())
        assertEquals("[]", get("api/v2/license/valid/list$query", sid).body!!.string())
        assertTrue(get("api/v2/license/concurrent$query", sid).body!!.string().contains("<valid>0</valid>"))
        val body = "{\"pkey\":\"500001\",\"deviceId\":\"G0123456789\",\"appVer\":\"683\",\"device\":\"x\"}".toRequestBody()
        val activate = client.newCall(Request.Builder().url(url + "api/v2/license/concurrent/activate")
            .header("Cookie", sid).put(body).build()).execute()
        assertEquals(403, activate.code)
        val clear = client.newCall(Request.Builder().url(url + "api/v2/license/clear/multiple").header("Cookie", sid)
            .put("{\"pkeys\":[\"500001\"],\"deviceId\":\"G\",\"appVer\":\"683\",\"device\":\"x\"}".toRequestBody()).build()).execute()
        assertEquals("[{\"pkey\":\"500001\",\"result\":false}]", clear.body!!.string())
    }

    @Test
    fun listedBooksDownloadAsZipsWithoutALicenceKey() {
        val sid = sid()
        val list = get("api/v2/contents/product/list?deviceId=G0123456789&appVer=683&device=x", sid).body!!.string()
        assertTrue(list.contains("<pkey>500001</pkey>"))
        val data = get("api/v2/contents/product/data?deviceId=G0123456789&pkey=500001&appVer=683&device=x", sid)
        assertEquals("", data.header("X-License-Key"))
        assertEquals("0", data.header("X-Activation"))
        val names = ZipInputStream(data.body!!.byteStream()).use { zip ->
            generateSequence { zip.nextEntry?.name }.toList()
        }
        assertTrue(names.containsAll(listOf("500001.db", "MAIN.DAT", "ADDRESS.DAT", "HEADER.DAT", "About/")))
    }
}
