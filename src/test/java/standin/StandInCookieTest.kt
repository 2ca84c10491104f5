package standin

import android.app.Application
import android.content.Context
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.infra.cookie.AppCookieManagerImpl
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.Encryptor
import com.jalvovan.infra.utility.WatchImpl
import java.util.Base64
import okhttp3.FormBody
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the "stub.server" setting, the app's cookie manager keeps the stand-in's login cookie: the
 * sid that AuthRepositoryImpl.isAuthenticated looks for is stored and sent back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInCookieTest {
    @Test
    fun theLoginCookieIsKeptAndSentBack() {
        val url = StandInServer.url
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preference = SharedPreference(context.getSharedPreferences("M2PLPrefs", Context.MODE_PRIVATE))
        val cookieManager = AppCookieManagerImpl(CookieManager.getInstance(), preference, WatchImpl())
        val client = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(cookieManager)).build()

        val key = client.newCall(Request.Builder().url(url + "auth/v1/public-key.der").build()).execute().body!!.bytes()
        val password = Base64.getEncoder().encodeToString(Encryptor.encryption("sample-pass-1", key))
        val form = FormBody.Builder().add("loginId", "sample@example.invalid").add("encryptedPassword", password).build()
        assertEquals(200, client.newCall(Request.Builder().url(url + "auth/v1/login").post(form).build()).execute().code)

        assertTrue(cookieManager.getCookies().any { it.startsWith("sid=") })
        assertEquals(200, client.newCall(Request.Builder().url(url + "api/v2/user").build()).execute().code)
    }
}
