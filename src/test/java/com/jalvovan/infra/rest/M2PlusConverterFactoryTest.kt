package com.jalvovan.infra.rest

import android.app.Application
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * M2PlusService read through M2PlusConverterFactory from a local server: a JSON and an XML
 * response, each decoded as its @ResponseFormat names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class M2PlusConverterFactoryTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun service(): M2PlusService = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .client(OkHttpClient())
        .addConverterFactory(M2PlusConverterFactory())
        .build()
        .create(M2PlusService::class.java)

    @Test
    fun jsonResponse() = runBlocking {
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
        assertEquals(1, contents.count.value)
        assertEquals(listOf("400106"), contents.products.map { it.pkey.value })
        assertEquals(3, contents.products.single().version.value)
    }
}
