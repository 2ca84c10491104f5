/*
 * Builds M2PlusService through the same DI module methods the app uses and points it at a
 * MockWebServer. It checks that a single converter factory decodes both a JSON body and an XML
 * body into typed results. A second client, assembled from the cookie manager, shared preferences
 * and a user agent, is then driven with error statuses. A 403 surfaces as HttpException whose XML
 * body can still be read, while a 503 arrives as AppException.Api.Maintenance. Each test enqueues
 * its responses before calling the service, because MockWebServer answers requests in the order
 * they were enqueued.
 */
package com.jalvovan.infra.rest

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.AppException
import com.jalvovan.infra.di.DataSourceModule
import com.jalvovan.infra.di.ServiceModule
import com.jalvovan.infra.di.UtilityModule
import com.jalvovan.infra.ext.retrofit2.toErrorXml
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * M2PlusService as the DI modules build it, against a local server: a JSON and an XML response
 * decoded by M2PlusConverterFactory as their @ResponseFormat names, and the status checks of the
 * shared OkHttpClient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class M2PlusConverterFactoryTest {
    /**
     * JUnit creates a fresh instance for each test, so every test gets its own server, and stop
     * shuts it down after the test.
     */
    private val server = MockWebServer()
    private val modules = DataSourceModule()

    @After
    fun stop() = server.shutdown()

    /**
     * The default bare OkHttpClient adds no app interceptors, so the JSON and XML tests see only
     * the converter's behaviour. The base URL is the server root, so recorded paths equal the
     * service's own paths.
     */
    private fun service(client: OkHttpClient = OkHttpClient()): M2PlusService = ServiceModule().provideM2PlusService(
        modules.provideM2PlusRetrofit(server.url("/").toString(), client, UtilityModule().provideM2PlusRetrofitConverterFactory())
    )

    /**
     * The app client needs a Robolectric context for its shared preferences. It passes "agent" as
     * the user agent, which the error test reads back from the recorded request.
     */
    private fun appClient(): OkHttpClient {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preference = modules.provideSharedPreference(modules.provideM2PLSharedPreferences(context))
        val cookies = modules.provideAppCookieManager(modules.provideCookieManager(), preference, UtilityModule().provideWatch())
        return modules.provideOkHttpClient(cookies, "agent")
    }

    @Test
    fun jsonResponse() = runBlocking {
        // The body carries a key that the user type's assertions never read, alongside the fields
        // that are checked.
        server.enqueue(MockResponse().setBody("""{"familyName":"Yamada","givenName":"Hanako","honorific":"様","extra":1}"""))
        val user = service().getUser()
        assertEquals("Yamada", user.familyName)
        assertEquals("/api/v2/user", server.takeRequest().path)
    }

    @Test
    fun xmlResponse() = runBlocking {
        server.enqueue(MockResponse().setBody(
            "<contents><count>1</count><product><copyright>c</copyright><launcher>0</launcher>" +
                "<name>Book</name><pkey>400106</pkey><size>2048</size><version>3</version></product></contents>"
        ))
        val contents = service().getProductList("G0123456789", "683", "model")
        // Decoded values come back wrapped, and .value unwraps them: count and version become
        // Ints, while pkey stays a String even though it looks numeric.
        assertEquals(1, contents.count.value)
        assertEquals(listOf("400106"), contents.products.map { it.pkey.value })
        assertEquals(3, contents.products.single().version.value)
    }

    @Test
    fun errorXmlReachesTheHttpExceptionHandlersOtherErrorsAreMapped() {
        server.enqueue(MockResponse().setResponseCode(403).setBody("<error><code>3</code><message>limit</message></error>"))
        server.enqueue(MockResponse().setResponseCode(503))
        val service = service(appClient())
        // This first call receives the first queued response, the 403.
        val error = assertThrows(HttpException::class.java) { runBlocking { service.getConcurrent("G0123456789", "683", "model") } }
        // toErrorXml reads the error body off the exception, which shows the 403 was left as
        // HttpException rather than mapped to an app error.
        assertEquals(3, error.toErrorXml()?.code?.value)
        assertEquals("agent", server.takeRequest().getHeader("User-Agent"))
        // The second call gets the 503, which the app client turns into Maintenance instead of
        // HttpException.
        assertThrows(AppException.Api.Maintenance::class.java) { runBlocking { service.getConcurrent("G0123456789", "683", "model") } }
    }
}
