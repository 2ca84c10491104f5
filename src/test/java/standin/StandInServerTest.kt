/*
 * Builds the app's DaimonService and M2PlusService through its DI modules, sharing one
 * OkHttpClient and one cookie manager, and calls them against the StandInServer URL. Each test
 * first logs in through daimon with the password encrypted by the served public key; the m2plus
 * calls that follow go through the same client and cookie manager. One test checks that every
 * licence call is refused and that a download carries no key, and the other checks that the
 * product, store and campaign responses decode into the app's JSON models.
 */
package standin

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.infra.cookie.AppCookieManagerImpl
import com.jalvovan.infra.di.DataSourceModule
import com.jalvovan.infra.di.ServiceModule
import com.jalvovan.infra.di.UtilityModule
import com.jalvovan.infra.ext.retrofit2.toErrorXml
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.rest.json.request.DailyEventRequestJson
import com.jalvovan.infra.rest.json.request.LicenseActivateJson
import com.jalvovan.infra.utility.Encryptor
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The app's DaimonService and M2PlusService, built by its DI modules with the shared OkHttpClient
 * and cookie manager, against the stand-in server. Its base URL is passed in here as AppModule would
 * pass it; the cookie manager counts the stand-in's host through the "stub.server" setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalEncodingApi::class)
class StandInServerTest {
    /**
     * Reading StandInServer.url starts the server, or reuses one that an earlier sandbox already
     * started.
     */
    private val url = StandInServer.url
    private val modules = DataSourceModule()
    /**
     * The cast gives the concrete cookie manager, which is then handed to the client that both
     * services share.
     */
    private val cookies = modules.provideAppCookieManager(
        modules.provideCookieManager(),
        modules.provideSharedPreference(modules.provideM2PLSharedPreferences(ApplicationProvider.getApplicationContext<Context>())),
        UtilityModule().provideWatch(),
    ) as AppCookieManagerImpl
    private val client = modules.provideOkHttpClient(cookies, "agent")
    private val daimon = ServiceModule().provideDaimonService(url, client)
    /**
     * M2PlusService uses its own Retrofit, built with the app's converter factory, on the same URL
     * and client.
     */
    private val m2plus: M2PlusService = ServiceModule().provideM2PlusService(
        modules.provideM2PlusRetrofit(url, client, UtilityModule().provideM2PlusRetrofitConverterFactory())
    )
    /**
     * Each test destructures this triple into id, version and model for the device parameters.
     */
    private val device = Triple("G0123456789", "683", "robolectric")

    /** The login of AuthRepositoryImpl: the password encrypted with the served key, Base64. */
    private fun login(password: String) = runBlocking {
        // The public key is fetched again on every login, so the password is always encrypted with
        // the key currently served.
        val key = daimon.getLoginPublicKey().bytes()
        daimon.postLogin("sample@example.invalid", Base64.encode(Encryptor.encryption(password, key)))
    }

    @Test
    fun everyLicenceCallIsRefusedAndADownloadCarriesNoKey(): Unit = runBlocking {
        login("sample-pass-1")
        val (id, version, model) = device
        // A licence check result other than 0 is the refusal.
        assertNotEquals(0, m2plus.getLicenseCheck("500001", id, version, model).result)
        assertEquals(emptyList<String>(), m2plus.getLicenseValidList(id, version, model))
        assertTrue(m2plus.getConcurrent(id, version, model).products.none { it.toModel().isValid })
        // assertThrows takes a non-suspending block, so the suspending call is wrapped in its own
        // runBlocking.
        val refused = assertThrows(HttpException::class.java) {
            runBlocking { m2plus.putConcurrentActivate(LicenseActivateJson("500001", id, version, model)) }
        }
        // The refusal's error XML carries code 5.
        assertEquals(5, refused.toErrorXml()?.code?.value)

        val data = m2plus.getProductData(id, "500001", version, model)
        // The download headers must carry no licence key and an activation flag of "0"; the body
        // is closed afterwards to release the connection.
        assertEquals("", data.headers()["lkey"])
        assertEquals("0", data.headers()["activation"])
        data.body()!!.close()
    }

    @Test
    fun booksStoreAndCampaignsDecodeAsTheAppReadsThem(): Unit = runBlocking {
        login("sample-pass-1")
        val (id, version, model) = device
        val products = m2plus.getProductList(id, version, model)
        // The count field must match the number of products actually listed.
        assertEquals(products.count.value, products.products.size)
        assertTrue(products.products.map { it.pkey.value }.containsAll(listOf("500001", "400300", "9784000000011", "9784000000028")))
        assertEquals(listOf("500010"), m2plus.getTrialList(id, version, model).products.map { it.pkey.value })
        assertEquals(products.products.size, m2plus.getAvailableProductList(id, version, model).size)
        assertTrue(m2plus.getPoint().toModel().limitedPoint != null)
        // These two calls are checked only for completing without an exception; their results are
        // not used.
        m2plus.getFirstLogin()
        m2plus.postDailyEvent(DailyEventRequestJson("cross_search"))

        assertTrue(m2plus.getCategoryList().groups.single().categories.isNotEmpty())
        assertEquals(1, m2plus.getBestseller().first().rank)
        val firstPage = m2plus.search("サンプル", null)
        // The first search page for "サンプル" holds two results and reports a next page, while page 1
        // of "外科" holds one result.
        assertTrue(firstPage.hasNextPage && firstPage.result.size == 2)
        assertEquals(1, m2plus.search("外科", 1).result.size)
        assertEquals(1, m2plus.getCampaignList("app_m2plus_top_v1").size)
        assertTrue(m2plus.getAppModal().text.isNotEmpty())
    }
}
