package standin

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import java.util.zip.ZipInputStream
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StandInServerTest {
    private val client = OkHttpClient()
    private val url = StandInServer.url

    /** The login the app makes (infra/utility/Encryptor, one 214-byte chunk): RSA-OAEP-SHA1 with the served key. */
    private fun login(password: String): okhttp3.Response {
        val key = client.newCall(Request.Builder().url(url + "auth/v1/public-key.der").build()).execute().body!!.bytes()
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(key)))
        val encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(password.toByteArray()))
        val form = FormBody.Builder().add("loginId", "sample@example.invalid")
            .add("encryptedPassword", encrypted).add("serviceId", "1083").build()
        return client.newCall(Request.Builder().url(url + "auth/v1/login").post(form).build()).execute()
    }

    private fun sid(): String = login("sample-pass-1").header("Set-Cookie")!!.substringBefore(";")

    private fun get(path: String, sid: String) =
        client.newCall(Request.Builder().url(url + path).header("Cookie", sid).build()).execute()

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
