/*
 * Keeps portal cookies as a JSON list of strings in SharedPreference, acting as the HTTP cookie
 * handler for portal hosts and handing every other host to the parent AppCookieManager. Set-Cookie
 * headers reach put, which merges them into the stored list; get reads that list back into request
 * headers; syncToWebViewCookies copies it into the WebView CookieManager. Each read and write of
 * the list goes through a delegate that blocks on the preference store.
 */
package com.jalvovan.infra.cookie

import android.webkit.CookieManager
import com.jalvovan.domain.utility.AppCookieManager
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.preference.SharedPreference
import java.io.IOException
import java.net.HttpCookie
import java.net.URI
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class AppCookieManagerImpl(private val cookieManager: CookieManager, val sharedPreference: SharedPreference, private val watch: Watch): AppCookieManager() {

    // The accessors get their own JVM names so they do not clash with getCookies().
    @get:JvmName("cookieList") @set:JvmName("cookieList")
    private var cookies: List<String> by CookieReadWriteProperty()

    override fun getCookies(): List<String> = cookies

    @Throws(IOException::class)
    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        if (uri.isM3Domain) {
            // Only the name=value part before the first semicolon is sent, so "a=1; path=/"
            // becomes "a=1".
            val cookieHeader = cookies.map {
                it.substringBefore(";")
            }
            return Collections.singletonMap("Cookie", cookieHeader)
        }
        return super.get(uri, requestHeaders)
    }

    @Throws(IOException::class)
    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        if (!uri.isM3Domain) {
            super.put(uri, responseHeaders)
            return
        }
        // This local list shadows the stored one, hence this.cookies below; with no Set-Cookie
        // header or no parsable URL nothing is saved.
        val cookies = responseHeaders["Set-Cookie"] ?: return
        val httpUrl = uri.toHttpUrlOrNull() ?: return
        // Headers that OkHttp cannot parse for this URL are dropped.
        val cookiesToSave = cookies.mapNotNull {
            Cookie.parse(httpUrl, it)
        }
        val duplicateNames = cookiesToSave.map {
            it.name
        }.toHashSet()

        // Stored cookies are replaced by received ones with the same name
        val cookiesToKeep = this.cookies.mapNotNull {
            Cookie.parse(httpUrl, it)
        }.filter {
            !duplicateNames.contains(it.name)
        }

        // Example: stored a=1 and b=2 plus received a=3 gives a=3 and b=2; any cookie whose expiry
        // is not after the Watch time is then removed, so an expired received cookie also deletes
        // its stored namesake.
        val savedCookies = cookiesToSave + cookiesToKeep
        this.cookies = savedCookies.filter {
            it.expiresAt > watch.currentTimeMillis
        }.map {
            it.toString()
        }
    }

    override fun syncToWebViewCookies() {
        cookies.forEach {
            // Each cookie is set for the stub server when that property exists, otherwise for the
            // portal address; flush then persists the WebView store.
            cookieManager.setCookie(System.getProperty("stub.server") ?: "https://www.portal.example", it)
        }
        cookieManager.flush()
    }

    override suspend fun removeAllCookies() {
        withContext(Dispatchers.Main) {
            // Suspends until the WebView reports completion; only the WebView store is cleared,
            // not the preference-backed list.
            suspendCoroutine { continuation ->
                cookieManager.removeAllCookies {
                    continuation.resume(Unit)
                }
            }
        }
    }

    /**
     * The leading dot matches the bare domain and any subdomain. The stand-in server named by the
     * system property "stub.server" counts as the portal too.
     */
    private val URI.isM3Domain
        get() = HttpCookie.domainMatches(".portal.example", host) ||
            host == System.getProperty("stub.server")?.let { URI(it).host }

    private inner class CookieReadWriteProperty : ReadWriteProperty<Any, List<String>> {
        private var cookies: List<String> = emptyList()
        private var cookieString = "[]"

        override fun getValue(thisRef: Any, property: KProperty<*>): List<String> {
            // Every read blocks the calling thread on the preference store; a missing value counts
            // as an empty list.
            val cookieString = runBlocking { sharedPreference.getCookies() ?: "[]" }
            if (cookieString == this.cookieString) {
                return cookies
            }
            cookies = Json.decodeFromString(ListSerializer(String.serializer()), cookieString)
            return cookies
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
            this.cookies = value
            // Blocks until the JSON-encoded list is written.
            runBlocking { sharedPreference.setCookies(Json.encodeToString(ListSerializer(String.serializer()), value)) }
        }
    }

}
